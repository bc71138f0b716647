package com.tencent.rtmp;

import android.os.Bundle;

/** Stand-in for Tencent's live SDK: told of an on-demand player's events. */
public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
