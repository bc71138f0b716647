package com.jh.video.control;

import android.content.Context;

import com.jh.video.inter.RecodeViewAndPersenter;

/**
 * Short recording of modes 0 to 2: tap for a photo, hold for a clip, as the five mode allows.
 */
public class RecordShortControl extends RecordShortNormalControl {
    public RecordShortControl(RecodeViewAndPersenter.IRecodePersenter persenter, Context context) {
        // Adds nothing to RecordShortNormalControl.
        super(persenter, context);
    }
}
