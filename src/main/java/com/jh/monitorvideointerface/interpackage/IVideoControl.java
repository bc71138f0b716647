package com.jh.monitorvideointerface.interpackage;

import android.app.Activity;
import android.graphics.Point;
import android.view.ViewGroup;

import com.jh.monitorvideointerface.bean.OnShotPhotoCallBack;
import com.jh.monitorvideointerface.bean.OnVideoStateCallBack;

/**
 * The camera of the five-element video: preview, photo and recording.
 */
public interface IVideoControl {
    void initVideoView(Activity activity, ViewGroup parent, int cameraId);

    /**
     * Both bounds are longs; the interface gives no unit for them.
     */
    void setRecordTime(long minTime, long maxTime);

    void startRecord(String path, OnVideoStateCallBack callBack);

    void stopRecord(boolean save);

    void pauseRecord();

    void resumeRecord();

    void resetRecord();

    boolean isRecording();

    void getShotPhoto(OnShotPhotoCallBack callBack);

    /**
     * Returns whether the switch took place. The names swichCamera and onCamereResume are the
     * contract as spelled, so implementations must match them.
     */
    boolean swichCamera(boolean isFront);

    int getCameraId();

    Point getCameraSize();

    void onCameraPause();

    void onCamereResume();

    void release();
}
