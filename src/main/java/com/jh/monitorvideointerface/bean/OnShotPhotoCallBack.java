package com.jh.monitorvideointerface.bean;

import android.graphics.Bitmap;

/**
 * Receives a picture taken from the camera preview.
 */
public interface OnShotPhotoCallBack {
	/**
	 * success says whether the shot worked; check it before using the bitmap.
	 */
	void onPhotoCallBack(boolean success, Bitmap bitmap, int state);
}
