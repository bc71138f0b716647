package com.jh.video.camera;

import android.graphics.Bitmap;

/**
 * The camera of the recording screens.
 */
public interface ICamera {
    /** Receives a preview frame, or the photo taken from it with its rotation. */
    interface PreviewFrameCallback {
        void onPreviewFrame(byte[] data, int cameraId, int angel);

        void onPreviewBitmap(Bitmap bitmap, int angel);
    }
}
