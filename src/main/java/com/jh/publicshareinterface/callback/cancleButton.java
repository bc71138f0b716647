package com.jh.publicshareinterface.callback;

/**
 * Told when the share panel's cancel button is pressed.
 */
public interface cancleButton {
	/**
	 * Takes no arguments: the listener learns only that cancel was pressed.
	 */
	void click();
}
