package com.jh.video.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens one camera on a surface for the face detection, hands its preview frames to a callback
 * and starts the camera's own face detection.
 */
public class CameraHelp {
    private Camera camera;
    private int cameraId;
    private int width;
    private int height;
    private Camera.PreviewCallback previewCallback;
    private Activity activity;
    private SurfaceHolder holder;

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        this.previewCallback = callback;
        if (camera != null) {
            camera.setPreviewCallback(callback);
        }
    }

    /** Opens the camera (the front one when cameraId is 1 and the device has it) and previews it. */
    public void openCamera(Activity activity, int cameraId, SurfaceHolder holder) throws IOException {
        // Any open camera is freed first, since Camera.open fails while the camera is held.
        release();
        this.activity = activity;
        this.holder = holder;
        // An id past the last camera falls back to 0.
        this.cameraId = cameraId < Camera.getNumberOfCameras() ? cameraId : 0;
        camera = Camera.open(this.cameraId);
        Camera.Parameters parameters = camera.getParameters();
        // The default preview size is kept; getWidth and getHeight give it for decoding frames.
        Camera.Size size = parameters.getPreviewSize();
        if (size != null) {
            width = size.width;
            height = size.height;
        }
        camera.setDisplayOrientation(displayOrientation(activity, this.cameraId));
        camera.setPreviewDisplay(holder);
        // Applies a callback that was set before the camera was open.
        camera.setPreviewCallback(previewCallback);
        camera.startPreview();
    }

    public void startGoogleDetect(Camera.FaceDetectionListener listener) {
        if (camera != null) {
            camera.setFaceDetectionListener(listener);
            try {
                // Throws when face detection is unsupported or already running; that is only
                // logged.
                camera.startFaceDetection();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /** Starts the preview again, opening the camera again when it was released. */
    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        } else if (activity != null && holder != null) {
            try {
                // Reopens with the last activity, camera id and surface.
                openCamera(activity, cameraId, holder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void release() {
        if (camera != null) {
            // The callback is cleared first so no frame arrives for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getCameraId() {
        return cameraId;
    }

    public static int displayOrientation(Activity activity, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
            default: break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera, mirrored: sensor 270 at rotation 90 gives (360 - 0) % 360 = 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Back camera: sensor 90 at rotation 0 gives 90.
        return (info.orientation - degrees + 360) % 360;
    }
}
