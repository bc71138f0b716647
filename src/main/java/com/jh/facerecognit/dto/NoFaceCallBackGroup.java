/*
 * Keeps one INoFaceCallback in a lazily created, process-wide holder. It mirrors CallBackGroup,
 * but for the no-face callback, so a caller can register it once and later code can fetch it.
 */
package com.jh.facerecognit.dto;

import com.jh.FaceRecognitionComponentInterface.dto.INoFaceCallback;

public class NoFaceCallBackGroup {

    private static NoFaceCallBackGroup callBackGroup;
    /**
     * Named like the field in CallBackGroup, but it holds an INoFaceCallback.
     */
    private INoFaceCallback iFaceStateCallback;

    private NoFaceCallBackGroup() {
    }

    public INoFaceCallback getiFaceStateCallback() {
        return iFaceStateCallback;
    }

    /**
     * Discards the holder; the next getInstance starts with no callback set.
     */
    public static void clearObj() {
        callBackGroup = null;
    }

    public void setiFaceStateCallback(INoFaceCallback iFaceStateCallback) {

        this.iFaceStateCallback = iFaceStateCallback;
    }

    public static NoFaceCallBackGroup getInstance() {
        if (callBackGroup == null) {
            callBackGroup = new NoFaceCallBackGroup();
        }
        return callBackGroup;
    }
}
