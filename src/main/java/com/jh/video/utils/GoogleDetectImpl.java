/*
 * Runs a one-shot, face-triggered capture from the camera preview. It places or reuses a
 * SurfaceView and opens the camera once the surface exists. It then turns on platform face
 * detection and turns the first preview frame after a face is seen into a Bitmap for OnFaceBack. A
 * main-looper handler polls once per second and, after timeLimit ticks without a face, forces a
 * capture with state 2. A 4 second watchdog reports failure through message 1 if no photo follows.
 * The flags isONFace, isShotPhoto, isRunning and state are shared by these callbacks and are reset
 * on each startFace.
 */
package com.jh.video.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.jh.monitorvideointerface.bean.OnFaceBack;
import com.jh.system.application.AppSystem;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.util.HashMap;
import java.util.Map;

public class GoogleDetectImpl implements Camera.FaceDetectionListener {
    /**
     * Bound to the main looper, so every message and posted Runnable below runs on the UI thread.
     */
    private MainHandler mainHandler = new MainHandler();
    // 人脸识别最大次数
    private int timeLimit = 8;
    private Activity activity;
    private SurfaceView surfaceView;
    private CameraHelp mCameraHelp;
    private OnFaceBack onFaceBack;
    private int state;//返回值状态 0 未检测到人脸 ，1 检测到人脸  2 人脸识别超时无人脸   默认状态为0
    private boolean isMainThred = false;
    private int cameraId = 1;
    // 是否已经执行拍照
    private boolean isShotPhoto;
    /**
     * Set when a face is seen or the poll times out; the next preview frame clears it and is
     * captured, so it works as a one-frame capture request.
     */
    private boolean isONFace = false;
    /**
     * Guards startCamera so that the surface callback and the 500 ms fallback open the camera only
     * once per startFace.
     */
    private boolean isRunning;
    private ViewGroup viewGroup;

    public GoogleDetectImpl(Activity activity) {
        this.activity = activity;
        mCameraHelp = new CameraHelp();
    }

    public void umengBeforeMsg(String msg) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(UmengConstant.five_video_before_camera_event, "前脸拍照失败问题: " + msg);
        UmengUtils.onEvenObject(AppSystem.getInstance().getContext(), UmengConstant.five_video_upload, map);
    }

    /**
     * Builds a fresh SurfaceView inside viewGroup; cameraId keeps its last value, which is 1
     * unless the four-argument overload changed it.
     */
    public void startFace(OnFaceBack onFaceBack, boolean isMainThred, ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        this.onFaceBack = onFaceBack;
        surfaceView = null;
        this.isMainThred = isMainThred;
        isRunning = false;
        initCamera();
    }

    public void startFace(OnFaceBack onFaceBack, boolean isMainThred, ViewGroup viewGroup, int cameraId) {
        this.viewGroup = viewGroup;
        this.onFaceBack = onFaceBack;
        surfaceView = null;
        this.isMainThred = isMainThred;
        this.cameraId = cameraId;
        isRunning = false;
        initCamera();
    }

    /**
     * Uses the caller's SurfaceView as is; viewGroup is nulled so that initCamera does not replace
     * it.
     */
    public void startFace(OnFaceBack onFaceBack, boolean isMainThred, SurfaceView surfaceView) {
        viewGroup = null;
        this.surfaceView = surfaceView;
        this.onFaceBack = onFaceBack;
        this.isMainThred = isMainThred;
        isRunning = false;
        initCamera();
    }

    /**
     * Work is posted to the main thread because it adds views and registers surface callbacks.
     * The per-run flags are cleared for both; with a ViewGroup a fresh SurfaceView is built.
     */
    private void initCamera() {
        Log.e("initCamera", "start");
        mainHandler.resetTime();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                isONFace = false;
                state = 0;
                isShotPhoto = false;
                if(viewGroup != null){
                    viewGroup.setVisibility(View.VISIBLE);
                    viewGroup.removeAllViews();
                    // Any camera held from a previous run is released before the new surface is
                    // added.
                    mCameraHelp.release();
                    surfaceView = new SurfaceView(activity);
                    surfaceView.setZOrderOnTop(true);
                    viewGroup.addView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                // With neither a view group nor a caller surface there is nothing to preview on,
                // so the run stops here and no result or error is reported.
                if (surfaceView == null)
                    return;
                Log.e("initCamera", "create");
                mCameraHelp.setPreviewCallback(new Camera.PreviewCallback() {
                    @Override
                    public void onPreviewFrame(byte[] data, Camera camera) {
                        // Only the first frame after a capture request is used: the flag is
                        // cleared and the camera released before conversion, so later frames see
                        // the flag false and are ignored.
                        if(isONFace){
                            isONFace = false;
                            removeGoogleDetect();
                            mCameraHelp.release();
                            shotPhoto(data);
                        }
                    }
                });
                surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder holder) {
                        Log.e("initCamera", "startCamera");
                        startCamera(surfaceView);
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder holder) {
                        mCameraHelp.release();
                    }
                });
                // Fallback in case surfaceCreated already happened or never comes; the isRunning
                // check in startCamera turns the second call into a no-op.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("initCamera", "startCamera_Delaye");
                        startCamera(surfaceView);
                    }
                }, 500);
            }
        });
    }

    /**
     * Opens the camera on the holder, then after 1 s starts face detection and the first poll tick
     * (message 3); an exception while opening reports failure through message 1.
     */
    synchronized private void startCamera(SurfaceView surfaceView) {
        // 加锁，防止相机重复打开（surfaceView回调和延时器）
        if (!isRunning) {
            isRunning = true;
            if (surfaceView == null || surfaceView.getHolder() == null) {
                umengBeforeMsg("人脸失败前脸surface状态：surfaceView.gethold=null");
            }
            try {
                mCameraHelp.openCamera(activity, cameraId, surfaceView.getHolder());
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 开启人脸监听
                        mCameraHelp.startGoogleDetect(GoogleDetectImpl.this);
                        mainHandler.sendEmptyMessage(3);
                    }
                }, 1000);
            } catch (Exception e) {
                umengBeforeMsg("人脸失败前脸Exception：" + (e == null ? "null" : e.toString()));
                mainHandler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Watchdog posted 4 s after a capture request; if shotPhoto has not started by then, it ends
     * the run as a failure.
     */
    public Runnable finallyRun = new Runnable() {
        @Override
        public void run() {
            if (!isShotPhoto)
                mainHandler.sendEmptyMessage(1);
        }
    };

    /**
     * @param data 相机预览数据
     */
    private void shotPhoto(final byte[] data) {
        // Setting the flag and removing the watchdog first means a late message 1 cannot call
        // onErrow after a photo has been taken.
        isShotPhoto = true;
        mainHandler.removeCallbacks(finallyRun);
        // Conversion runs off the UI thread; isMainThred decides whether OnFaceBack is called on
        // the UI thread or on this worker thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    int height = mCameraHelp.getHeight();
                    int width = mCameraHelp.getWidth();
                    final Bitmap bitmap = NVUtils.NVToImage(data, height, width,
                            mCameraHelp.getCameraId()).copy(Bitmap.Config.ARGB_8888, true);
                    if (isMainThred) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onFaceBack != null) {
                                    // state is 1 when a real face triggered the shot and 2 when
                                    // the poll timed out.
                                    onFaceBack.onSuccess(bitmap, state);
                                }
                            }
                        });
                    } else {
                        if (onFaceBack != null) {
                            onFaceBack.onSuccess(bitmap, state);
                        }
                    }
                } catch (final Exception e) {
                    umengBeforeMsg("人脸拍照转化图片 exception：" + (e == null ? "null" : e.toString()));
                    if (isMainThred) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onFaceBack != null) {
                                    onFaceBack.onErrow(e);
                                }
                            }
                        });
                    } else {
                        if (onFaceBack != null) {
                            onFaceBack.onErrow(e);
                        }
                    }
                }
            }
        }.start();
    }

    @Override
    public void onFaceDetection(Camera.Face[] faces, Camera camera) {
        // Acts only on the first non-empty face list; further detections are ignored while a
        // capture is pending.
        if (faces != null && faces.length > 0 && !isONFace) {
            state = 1;
            isONFace = true;
            setOnFaceDeloy();
        }
    }

    public void setFaceMaxTime(int faceMaxTime) {
        timeLimit = faceMaxTime;
    }

    /**
     * 该方法是设置检测到人脸时 ，若在规定时间内拍摄不成功（异常 或 主线程阻塞 无法进行拍摄）  使用该方法来阻断人脸识别
     */
    public void setOnFaceDeloy() {
        mainHandler.postDelayed(finallyRun, 4000);
    }

    /**
     * Stops the poll ticks and releases the camera; the preview callback calls this just before it
     * captures a frame.
     */
    public void removeGoogleDetect() {
        if (mainHandler != null) {
            mainHandler.removeMessages(3);
        }
        if (mCameraHelp != null)
            mCameraHelp.release();
    }

    private class MainHandler extends Handler {

        public MainHandler() {
            super(Looper.getMainLooper());
        }

        /**
         * Poll ticks counted since the last initCamera, compared against timeLimit.
         */
        private int num;

        public void resetTime() {
            num = 0;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Failure path, reached from a camera open error or the watchdog. It sets state to
                // 0, releases the camera and sends onErrow(null) unless a photo was already taken.
                case 1: {
                    state = 0;
                    if (mCameraHelp != null)
                        mCameraHelp.release();
                    umengBeforeMsg("人脸拍照最终失败：未触发人脸识别或相机回调导致");
                    if (onFaceBack != null && !isShotPhoto) {
                        onFaceBack.onErrow(null);
                    }
                    break;
                }
                case 3: {
                    // With timeLimit 8, the first tick arrives with num 0 and each tick adds one.
                    // The ninth tick, about 8 s after detection began, finds num at 8 and forces a
                    // capture with state 2.
                    if (num >= timeLimit && !isONFace) {
                        mCameraHelp.release();
                        // 这里是没有人脸情况下 超过一定时间后  由于没有回调人脸识别 所以要重新开启预览  用来将数据通过回调拿出使用
                        mCameraHelp.startPreview();
                        // Setting isONFace makes the next preview frame be captured even though no
                        // face was found, with the watchdog armed as for a real face.
                        isONFace = true;
                        setOnFaceDeloy();
                        state = 2;//人脸识别超时状态
                    } else if (num < timeLimit && !isONFace) {
                        num++;
                        sendEmptyMessageDelayed(3, 1000);
                    } else {
                        // A face has already been seen, so polling stops.
                        removeMessages(3);
                    }
                    break;
                }
            }
        }
    }
}
