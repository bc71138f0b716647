package com.jh.monitorvideointerface.bean;

import android.graphics.Bitmap;

/**
 * Told what the face check saw: the picture and its face state, or the error.
 */
public interface OnFaceBack {
	/**
	 * Gets the checked picture, with state giving its face state.
	 */
	void onSuccess(Bitmap bitmap, int state);

	/** The check failed; the exception may be null. */
	void onErrow(Exception e);
}
