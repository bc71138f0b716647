package com.jh.menu.view.linear;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells every registered menu which item is pressed.
 */
public class RedPointNotifier {
	private static RedPointNotifier instance;
	private List<INotifyRedPoint> listeners = new ArrayList<INotifyRedPoint>();

	/**
	 * synchronized so that two threads can't create two instances.
	 */
	public static synchronized RedPointNotifier getInstance() {
		if (instance == null) {
			instance = new RedPointNotifier();
		}
		return instance;
	}

	public void addListener(INotifyRedPoint listener) {
		// Duplicates are skipped, so each menu is told once per press.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(INotifyRedPoint listener) {
		listeners.remove(listener);
	}

	public void notifyPress(String id) {
		// Iterates over a copy, so a listener may add or remove listeners while being told.
		for (INotifyRedPoint listener : new ArrayList<INotifyRedPoint>(listeners)) {
			listener.notifyPress(id);
		}
	}
}
