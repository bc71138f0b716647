package com.jh.FaceRecognitionComponentInterface.dto;

/**
 * Receives the result of a face entry, check or search.
 */
public interface IFaceStateCallback {
    void onCallBack(ResFaceFind result);
}
