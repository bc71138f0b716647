/*
 * Contract for a playback player: pause and resume, seeking, speed, screenshots, segment timers,
 * history lookup by date, and device credentials. Results go to whichever callback type is passed
 * to the overloaded setPlayBackCallBack.
 */
package com.jh.camlinterface.interfaces;

/**
 * 回放摄像头要有的功能
 * 海康威视回放Icon
 */
public interface IPlayBackView {
    /**
     * 播放暂停
     */
    void pausePlay();

    /**
     * 播放继续
     */
    void resumePlay();

    /**
     * 扭动时间轴
     *
     * @param date
     */
    void playbackTime(int date);

    /**
     * 扭动时间轴
     *
     * @param date
     */
    void playbackReversal(int date);


    /**
     * 销毁
     */
    void onDestroy();

    /**
     * 设置播放回调
     */
    void setPlayBackCallBack(IPlayBackViewCallBack iPlayBackViewCallBack);

    /**
     * 设置播放回调
     */
    void setPlayBackCallBack(MyCallBack myCallBack);
    /**
     * 设置播放倍速
     */
    void setVideoMultiple(float videoMultiple);

    /**
     * 开始播放
     */
    void startLive();

    /**
     * 初始化播放下一段的计时器
     */
    void initPlayNextTimer();

    /**
     * 恢复播放下一段的计时器
     */
    void resumePlayNextTimer();

    /**
     * 截屏
     */
    void screenShot();

    void getHistoryPlayBackInfo(
              String date);


    void playBackFileByPosition(int position);

    /**
     * All five credentials are plain strings, so callers must keep this argument order.
     */
    void setLiveKeys(
             String deviceSerial,String appKey,  String accessToken,
             String verifyCode,
            String cameraKey);

    long getHikOsdTime();

    void setOnClickDate(String date);

    void setCurrentPosition(int position);
}
