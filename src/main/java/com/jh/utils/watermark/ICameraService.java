package com.jh.utils.watermark;

import android.graphics.Bitmap;
import android.view.ViewGroup;

/** Takes the photos of the watermark camera (CameraImpl). */
public interface ICameraService {
    ViewGroup getRootView();

    void setPhotograph(Bitmap bitmap, String watermark, Object faceRes, int cameraSelect);

    void setWatermark(Bitmap bitmap, String watermark);
}
