package com.jh.FaceRecognitionComponentInterface.dto;

/**
 * 人脸识别/录入的结果回调
 */
public interface IFaceStateCallback {

    /**
     * The result also says whether it succeeded and carries the face photo's address.
     */
    void onCallBack(ResFaceFind result);
}
