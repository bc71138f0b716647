package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * Stand-in for Tencent's live SDK: the live stream player (see TXPlayerBase).
 */
public class TXLivePlayer extends TXPlayerBase {
    private ITXLivePlayListener listener;
    private TXLivePlayConfig config;

    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bitmap);
    }

    public TXLivePlayer(Context context) {
        super(context);
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    /** Starts playing url; the stream type does not change how it is played here. */
    public int startPlay(String url, int playType) {
        return startPlay(url);
    }

    public void snapshot(ITXSnapshotListener listener) {
        listener.onSnapshot(snapshotBitmap());
    }

    @Override
    void dispatch(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(event, param);
        }
    }
}
