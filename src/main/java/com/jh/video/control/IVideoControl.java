package com.jh.video.control;

import android.content.Context;

import com.jh.editvideo.CutVideoModel;
import com.jh.video.inter.RecodeViewAndPersenter;

import java.util.List;

/**
 * One way of recording (short clip, normal or long recording): sets the screen up for it and
 * answers the recording's events.
 */
public abstract class IVideoControl {
    protected RecodeViewAndPersenter.IRecodePersenter mRecodePersenter;
    protected Context mContext;
    /**
     * Stays 0 until a subclass's init stores the mode.
     */
    protected int mFiveMode;

    public IVideoControl(RecodeViewAndPersenter.IRecodePersenter persenter, Context context) {
        this.mRecodePersenter = persenter;
        this.mContext = context;
    }

    /**
     * In RecordNormalControl, startNum is a length in seconds, and 0 picks the default length.
     */
    public abstract void init(int fiveMode, long howLong, long startNum);

    /** Burns the watermark picture into the recorded clip; the parts of the result. */
    public abstract List<CutVideoModel> clipVideo(String inputVideoPath, String inputTagPath, long endTime) throws Exception;

    public abstract void onResume(boolean isFromCamera);

    public abstract void onPause();

    public abstract void onVideoProgress(long time);

    public abstract void onVideoRelease();
}
