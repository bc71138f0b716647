package com.jh.webviewinterface.interfaces;

/**
 * Shows or hides the parts of the open web page's title bar.
 */
public interface IShowJHWebTitle {
	/**
	 * Each setter takes View.VISIBLE, INVISIBLE or GONE. setAllTitleVisibility covers the whole
	 * title bar at once.
	 */
	void setRetunBtVisibility(int visibility);

	void setAllTitleVisibility(int visibility);

	void setLeftCloseBtVisibility(int visibility);

	void setRightViewVisibility(int visibility);

	void setTitleVisibility(int visibility);

	void setRightCloseBtVisibility(int visibility);
}
