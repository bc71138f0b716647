/*
 * Keeps one IFaceStateCallback in a lazily created, process-wide holder. A caller registers it
 * here, and later code such as FaceCheckFragment's handler fetches it to report results.
 */
package com.jh.facerecognit.dto;

import com.jh.FaceRecognitionComponentInterface.dto.IFaceStateCallback;

public class CallBackGroup {

    private static CallBackGroup callBackGroup;
    private IFaceStateCallback iFaceStateCallback;

    private CallBackGroup() {
    }

    public IFaceStateCallback getiFaceStateCallback() {
        return iFaceStateCallback;
    }

    /**
     * Drops the shared holder. The next getInstance builds a new one with no callback, so a
     * callback registered earlier is no longer returned.
     */
    public static void clearObj() {
        callBackGroup = null;
    }

    public void setiFaceStateCallback(IFaceStateCallback iFaceStateCallback) {

        this.iFaceStateCallback = iFaceStateCallback;
    }

    /**
     * Creates the holder on first use and returns the same one until clearObj is called.
     */
    public static CallBackGroup getInstance() {
        if (callBackGroup == null) {
            callBackGroup = new CallBackGroup();
        }
        return callBackGroup;
    }
}
