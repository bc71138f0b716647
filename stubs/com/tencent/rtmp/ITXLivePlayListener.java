package com.tencent.rtmp;

import android.os.Bundle;

/** Stand-in for Tencent's live SDK: told of a live player's events. */
public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
