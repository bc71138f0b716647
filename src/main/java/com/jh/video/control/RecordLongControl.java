package com.jh.video.control;

import android.content.Context;

import com.jh.video.inter.RecodeViewAndPersenter;

/**
 * Long recording (mode 4): as the normal recording, up to an hour when no length is given.
 */
public class RecordLongControl extends RecordNormalControl {
    public RecordLongControl(RecodeViewAndPersenter.IRecodePersenter persenter, Context context) {
        super(persenter, context);
    }

    @Override
    protected long defaultMaxTime() {
        // 3,600,000 ms, used only when init is given startNum 0.
        return 60 * 60 * 1000L;
    }
}
