/*
 * Contract for audio playback: one method starts a playback activity from a context and play-list
 * string, another returns a fragment hosted by a parent activity.
 */
package com.pelmedor.audioplayinterface.interfaces;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 音频播放接口
 */
public interface IStartAudioPlay {
    String InterfaceName = "IStartAudioPlay";

    void startAudioPlayActivity(Context context, String playList);

    Fragment getAudioPlayFragment(FragmentActivity parent);
}
