package com.jh.jhwebview.view;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.jh.jhwebview.interfaces.IWriteBitmapEnd;

import java.io.FileOutputStream;
import java.io.IOException;

/** The web view's camera screen: the device camera's preview in a surface, and a photo written to a file. */
public class WebViewCameraManager {
    private final SurfaceHolder holder;
    private Camera camera;
    private IWriteBitmapEnd callBack;

    public WebViewCameraManager(Activity activity, SurfaceHolder holder) {
        this.holder = holder;
    }

    public void setCallBack(IWriteBitmapEnd callBack) {
        this.callBack = callBack;
    }

    public void openDriver() throws IOException {
        // A second open keeps the camera already open.
        if (camera == null) {
            // Camera.open takes the first back-facing camera and throws when the camera cannot be
            // had.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
        }
    }

    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    public void closeDriver() {
        if (camera != null) {
            // Set back to null so that openDriver can open the camera again.
            camera.release();
            camera = null;
        }
    }

    /** Writes the JPEG to fileName, then tells the callback. */
    public void takePhoto(final String fileName) {
        if (camera == null) {
            return;
        }
        // Taking a picture stops the preview; startPreview has to run again before the next photo.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera c) {
                try {
                    FileOutputStream out = new FileOutputStream(fileName);
                    try {
                        out.write(data);
                    } finally {
                        out.close();
                    }
                    // Called only after the file is written and closed, and never when writing
                    // fails.
                    if (callBack != null) {
                        callBack.end();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
