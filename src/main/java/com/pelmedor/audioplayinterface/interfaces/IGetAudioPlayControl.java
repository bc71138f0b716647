package com.pelmedor.audioplayinterface.interfaces;

import android.content.Context;

/**
 * The audio component's player control.
 */
public interface IGetAudioPlayControl {
    /**
     * Gets the audio player's control for the given context.
     */
    IAudioPlayControl getControl(Context context);
}
