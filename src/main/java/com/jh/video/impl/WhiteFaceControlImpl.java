package com.jh.video.impl;

import android.app.Activity;
import android.view.ViewGroup;

import com.jh.monitorvideointerface.bean.OnFaceBack;
import com.jh.monitorvideointerface.interpackage.IWhiteFaceControl;
import com.jh.video.utils.GoogleDetectImpl;

/**
 * Face watch of the face screens: the front camera previews in the given frame and the camera's
 * face detection picks the photo (see GoogleDetectImpl).
 */
public class WhiteFaceControlImpl implements IWhiteFaceControl {
    /**
     * Null until initFaceView, so startFace and stopFace do nothing before it runs.
     */
    private GoogleDetectImpl detect;
    private ViewGroup parent;
    private OnFaceBack onFaceBack;
    private int centerX;

    @Override
    public void initFaceView(Activity activity, ViewGroup parent, OnFaceBack onFaceBack) {
        this.detect = new GoogleDetectImpl(activity);
        this.parent = parent;
        this.onFaceBack = onFaceBack;
        // The face screens start watching as they open: they call startFace again only on a
        // later resume or after a failed shot.
        startFace();
    }

    @Override
    public void startFace() {
        if (detect != null) {
            // Every start passes the same callback, frame and camera id 1.
            detect.startFace(onFaceBack, true, parent, 1);
        }
    }

    @Override
    public void stopFace() {
        if (detect != null) {
            detect.removeGoogleDetect();
        }
    }

    @Override
    public void setCenterFaceBoard(int centerX) {
        this.centerX = centerX;
    }

    @Override
    public void onCamereResume() {
        // Resume and stop map to start and stop, so a paused screen gives up the camera.
        startFace();
    }

    @Override
    public void onCameraStop() {
        stopFace();
    }

    @Override
    public void release() {
        // Same as stop: detect is kept, so startFace works again afterwards.
        stopFace();
    }
}
