package com.jh.monitorvideointerface.bean;

/**
 * Tells how a recording ended and how far it has got.
 */
public interface OnVideoStateCallBack {
    /**
     * @param state 1 saved, 3 shorter than the least length, any other value failed
     * @param fileName the recorded file
     * @param time recorded milliseconds
     * @param lastRecordedTime recorded whole seconds
     */
    void onVideoStateCallBack(int state, String fileName, long time, int lastRecordedTime);

    /**
     * Reported while recording runs, unlike onVideoStateCallBack, which tells how it ended.
     */
    void onVideoProgress(long progress);
}
