package com.jh.monitorvideointerface.bean;

/**
 * Receives the result of a recording, and the press of the recording screen's bottom right
 * button.
 */
public interface OnFiveVideoBack {
	void setOnFiveVideoBack(FiveVideoReturnParam returnParam);

	/**
	 * Carries no result; it only reports that the button was pressed.
	 */
	void setBottomRightBack();
}
