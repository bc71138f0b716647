package com.jh.video.impl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.jh.monitorvideointerface.bean.OnShotPhotoCallBack;
import com.jh.monitorvideointerface.bean.OnVideoStateCallBack;
import com.jh.monitorvideointerface.interpackage.IVideoControl;

import java.io.IOException;

/**
 * The device camera of the recording screens: a preview in the given frame, photos taken from
 * it, and recordings with MediaRecorder that report their progress every 100 ms and end at the
 * longest length. A recording stopped before the least length ends with state 3.
 */
public class VideoControlImpl implements IVideoControl, SurfaceHolder.Callback {
    private static final long PROGRESS_STEP = 100;

    private Activity activity;
    private SurfaceView surfaceView;
    private Camera camera;
    private int cameraId;
    private MediaRecorder recorder;
    private OnVideoStateCallBack stateCallBack;
    private String recordPath;
    private long minTime = 1000;
    private long maxTime = 60 * 1000;
    private long recordedBefore;
    private long startedAt;
    private boolean recording;
    private boolean paused;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            long time = recordedTime();
            if (stateCallBack != null) {
                stateCallBack.onVideoProgress(time);
            }
            if (time >= maxTime) {
                stopRecord(true);
            } else {
                handler.postDelayed(this, PROGRESS_STEP);
            }
        }
    };

    @Override
    public void initVideoView(Activity activity, ViewGroup parent, int cameraId) {
        this.activity = activity;
        this.cameraId = cameraId;
        surfaceView = new SurfaceView(activity);
        surfaceView.getHolder().addCallback(this);
        parent.addView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        openCamera();
    }

    private void openCamera() {
        if (camera != null || activity == null) {
            return;
        }
        try {
            if (cameraId >= Camera.getNumberOfCameras()) {
                cameraId = 0;
            }
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(com.jh.video.utils.CameraHelp.displayOrientation(activity, cameraId));
            if (surfaceView != null && surfaceView.getHolder().getSurface() != null
                    && surfaceView.getHolder().getSurface().isValid()) {
                camera.setPreviewDisplay(surfaceView.getHolder());
            }
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            camera = null;
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void setRecordTime(long minTime, long maxTime) {
        this.minTime = minTime;
        this.maxTime = maxTime;
    }

    @Override
    public void startRecord(String path, OnVideoStateCallBack callBack) {
        if (recording || camera == null) {
            if (callBack != null && camera == null) {
                callBack.onVideoStateCallBack(2, path, 0, 0);
            }
            return;
        }
        stateCallBack = callBack;
        recordPath = path;
        try {
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P)) {
                recorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P));
            } else {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            }
            recorder.setOutputFile(path);
            recorder.setMaxDuration((int) maxTime);
            if (surfaceView != null) {
                recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            }
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            releaseRecorder();
            if (callBack != null) {
                callBack.onVideoStateCallBack(2, path, 0, 0);
            }
            return;
        }
        recording = true;
        paused = false;
        recordedBefore = 0;
        startedAt = SystemClock.elapsedRealtime();
        handler.postDelayed(progress, PROGRESS_STEP);
    }

    private long recordedTime() {
        return recordedBefore + (paused ? 0 : SystemClock.elapsedRealtime() - startedAt);
    }

    @Override
    public void stopRecord(boolean save) {
        if (!recording) {
            return;
        }
        long time = recordedTime();
        recording = false;
        handler.removeCallbacks(progress);
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        releaseRecorder();
        if (!save || stateCallBack == null) {
            return;
        }
        if (time < minTime) {
            stateCallBack.onVideoStateCallBack(3, recordPath, time, (int) (time / 1000));
        } else if (stopped) {
            stateCallBack.onVideoStateCallBack(1, recordPath, time, (int) (time / 1000));
        } else {
            stateCallBack.onVideoStateCallBack(2, recordPath, time, (int) (time / 1000));
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            try {
                camera.reconnect();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void pauseRecord() {
        if (recording && !paused) {
            recorder.pause();
            recordedBefore = recordedTime();
            paused = true;
        }
    }

    @Override
    public void resumeRecord() {
        if (recording && paused) {
            recorder.resume();
            startedAt = SystemClock.elapsedRealtime();
            paused = false;
        }
    }

    @Override
    public void resetRecord() {
        stopRecord(false);
        if (camera != null) {
            camera.startPreview();
        } else {
            openCamera();
        }
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public void getShotPhoto(final OnShotPhotoCallBack callBack) {
        if (camera == null) {
            callBack.onPhotoCallBack(false, null, 0);
            return;
        }
        final Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                callBack.onPhotoCallBack(bitmap != null, bitmap, info.orientation);
                camera.startPreview();
            }
        });
    }

    @Override
    public boolean swichCamera(boolean isFront) {
        if (Camera.getNumberOfCameras() < 2 || recording) {
            return false;
        }
        closeCamera();
        cameraId = cameraId == 0 ? 1 : 0;
        openCamera();
        return true;
    }

    @Override
    public int getCameraId() {
        return cameraId;
    }

    @Override
    public Point getCameraSize() {
        if (camera != null) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            if (size != null) {
                return new Point(size.width, size.height);
            }
        }
        return new Point(surfaceView == null ? 0 : surfaceView.getWidth(), surfaceView == null ? 0 : surfaceView.getHeight());
    }

    @Override
    public void onCameraPause() {
        stopRecord(false);
        closeCamera();
    }

    @Override
    public void onCamereResume() {
        openCamera();
    }

    @Override
    public void release() {
        stopRecord(false);
        closeCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
