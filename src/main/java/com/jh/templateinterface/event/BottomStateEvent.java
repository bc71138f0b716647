package com.jh.templateinterface.event;

/**
 * Shows or hides the main screen's bottom menu.
 */
public class BottomStateEvent {
	/**
	 * false by default, so an event posted without setShow hides the menu.
	 */
	private boolean show;

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}
}
