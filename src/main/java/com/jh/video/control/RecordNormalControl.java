package com.jh.video.control;

import android.content.Context;
import android.view.View;

import com.jh.video.inter.RecodeViewAndPersenter;

/**
 * Normal recording (mode 3): one tap starts the recording, the next tap or the sure button ends
 * it; the progress shows the recorded time.
 */
public class RecordNormalControl extends RecordShortNormalControl {
    private boolean recording;

    public RecordNormalControl(RecodeViewAndPersenter.IRecodePersenter persenter, Context context) {
        super(persenter, context);
    }

    /**
     * Used when init gets startNum 0; subclasses override it.
     */
    protected long defaultMaxTime() {
        return 60 * 1000L;
    }

    @Override
    public void init(int fiveMode, long howLong, long startNum) {
        mFiveMode = fiveMode;
        recording = false;
        // startNum is in seconds: 30 gives 30,000 ms, and 0 gives defaultMaxTime, one minute here.
        mRecodePersenter.setVideoTime(0L, startNum == 0 ? defaultMaxTime() : startNum * 1000L, 1000L);
        mRecodePersenter.setRecordHint(View.VISIBLE, "点击开始录制");
        mRecodePersenter.setNormalStartButton(View.VISIBLE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a merge runs, so the state does not flip during it.
                if (mRecodePersenter.getIsMerging()) {
                    return;
                }
                // The flag flips first, so the same button starts and stops.
                recording = !recording;
                if (recording) {
                    mRecodePersenter.setRecordHint(View.GONE, "");
                    mRecodePersenter.startRecord();
                } else {
                    mRecodePersenter.stopRecord(true);
                }
            }
        });
        mRecodePersenter.setNormalSureBtnState(View.VISIBLE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sure button acts only while recording; otherwise it does nothing.
                if (recording) {
                    recording = false;
                    mRecodePersenter.stopRecord(true);
                }
            }
        });
    }

    @Override
    public void onVideoProgress(long time) {
        mRecodePersenter.setNormalProgress(time);
    }

    @Override
    public void onVideoRelease() {
        // Cleared on release, so the next tap starts a recording instead of stopping one.
        recording = false;
    }
}
