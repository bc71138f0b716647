package com.jh.utils.watermark;

import android.app.Activity;
import android.widget.Toast;

/**
 * Stand-in for the app's watermark camera, a module that drives the device camera and is not in
 * this tree. It keeps the page's registration and tells the user that this camera is not available:
 * no photo is taken, so the web page gets none.
 */
public class CameraImpl {
    private Activity activity;
    private ICameraService service;
    private int cameraDefinition;

    public static CameraImpl newInstance() {
        return new CameraImpl();
    }

    public CameraImpl register(Activity activity, ICameraService service) {
        this.activity = activity;
        this.service = service;
        return this;
    }

    public void unregister() {
        activity = null;
        service = null;
    }

    /** 1 standard, 2 high. */
    public void setCameraDefinition(int cameraDefinition) {
        this.cameraDefinition = cameraDefinition;
    }

    public void photograph(int picType, String[] watermark, Object extra) {
        unavailable();
    }

    public void photographByNewInterface(int picType, String[] watermark, Object extra) {
        unavailable();
    }

    public void photographByNewInterfaceFaceRecognition(int picType, String[] watermark, Object extra) {
        unavailable();
    }

    public boolean getFaceRecognitionOvertime() {
        return false;
    }

    public boolean getSupportFaceRecognition() {
        return false;
    }

    private void unavailable() {
        if (activity != null) {
            Toast.makeText(activity, "拍照功能不可用", Toast.LENGTH_SHORT).show();
        }
    }
}
