package com.jh.menu.view.linear;

/**
 * A menu that marks the item with the given id as pressed.
 */
public interface INotifyRedPoint {
	/**
	 * RedPointNotifier calls this on every registered menu, passing the pressed item's id.
	 */
	void notifyPress(String id);
}
