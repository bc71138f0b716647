package com.jh.publicintelligentsupersion.interfaces;

import com.jh.publicintelligentsupersion.model.DataString;

/**
 * Told what the user picked in a PatrolDateTimeDialogUtil dialog.
 */
public interface OnDateTimeChoiceListener {
	/**
	 * The flag tells which picker answered. Date picks carry a null id.
	 */
	void onDateChoice(DataString dataString);
}
