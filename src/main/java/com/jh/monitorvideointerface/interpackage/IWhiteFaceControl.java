package com.jh.monitorvideointerface.interpackage;

import android.app.Activity;
import android.view.ViewGroup;

import com.jh.monitorvideointerface.bean.OnFaceBack;

/**
 * Watches the front camera for a face and hands over a photo of it.
 */
public interface IWhiteFaceControl {
    void initFaceView(Activity activity, ViewGroup parent, OnFaceBack onFaceBack);

    void startFace();

    void stopFace();

    /** Where the face guide stands, as the x of its centre. */
    void setCenterFaceBoard(int centerX);

    /**
     * Spelled onCamereResume, as in IVideoControl; an implementation must use this exact name to
     * override it.
     */
    void onCamereResume();

    void onCameraStop();

    void release();
}
