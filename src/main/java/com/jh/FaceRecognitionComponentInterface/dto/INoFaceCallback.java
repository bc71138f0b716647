/*
 * Callback interface whose single method receives a FaceRegisterBean.
 */
package com.jh.FaceRecognitionComponentInterface.dto;

public interface INoFaceCallback {

	public void onCallBack(FaceRegisterBean bean);
}
