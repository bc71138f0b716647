package com.jh.liveinterface.businterface;

import android.content.Context;

/** The live video component: plays one video. */
public interface IBusinessLive {
    void startSingleVideoPlay(Context context, String videoUrl, String title);
}
