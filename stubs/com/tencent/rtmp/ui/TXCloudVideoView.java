package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * Stand-in for Tencent's live SDK (a renderer and player, not served by the registry): the view
 * that a player draws into. Here it holds a SurfaceView that the stand-in players hand to
 * android.media.MediaPlayer.
 */
public class TXCloudVideoView extends FrameLayout {
    private final SurfaceView surfaceView;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * This is empty here, where the SDK's view frees its rendering resources.
     */
    public void onDestroy() {
    }
}
