package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for Tencent's live SDK: the on-demand (recorded video) player (see TXPlayerBase).
 */
public class TXVodPlayer extends TXPlayerBase {
    private ITXVodPlayListener listener;

    public TXVodPlayer(Context context) {
        super(context);
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void snapshot(TXLivePlayer.ITXSnapshotListener listener) {
        listener.onSnapshot(snapshotBitmap());
    }

    @Override
    void dispatch(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(this, event, param);
        }
    }
}
