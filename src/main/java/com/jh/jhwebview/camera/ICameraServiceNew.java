package com.jh.jhwebview.camera;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import java.util.List;

/** Takes the photos of the web view's own camera (WebViewCameraView), one or several, with the face check's result. */
public interface ICameraServiceNew {
    ViewGroup getRootView();

    void setPhotographNew(Bitmap bitmap, String rawCallbackString, Object faceRes, int cameraSelect, boolean faveOne);

    /**
     * Same as the one-bitmap call, for several photos taken at once.
     */
    void setPhotographNew(List<Bitmap> bitmaps, String rawCallbackString, Object faceRes, int cameraSelect, boolean faveOne);
}
