package com.jh.jhwebview.camera;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.jh.monitorvideointerface.bean.OnFaceBack;
import com.jh.monitorvideointerface.bean.OnShotPhotoCallBack;

/**
 * Stand-in for the face-check camera that WebViewCameraView drives (the device's front and back
 * cameras with face detection), which is not in this tree: it takes no photo, so every shot
 * reports failure and the camera view starts over.
 */
public class CameraRecordControl {
    private FrameLayout view;

    public void initCamera(Activity activity, FrameLayout view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public void getShotPhoto(OnShotPhotoCallBack callBack) {
        callBack.onPhotoCallBack(false, null, 0);
    }

    public void startFaceCheck(Activity activity, View view, OnFaceBack faceBack) {
        faceBack.onErrow(null);
    }

    public void resetRecord() {
    }

    public void release() {
    }
}
