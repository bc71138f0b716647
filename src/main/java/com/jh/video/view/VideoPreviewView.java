package com.jh.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The video view of the preview screen; released when the screen closes.
 */
public class VideoPreviewView extends VideoView {
    public VideoPreviewView(Context context) {
        super(context);
    }

    public VideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call as the screen closes. stopPlayback ends playback and releases the view's media player.
     */
    public void onDestroy() {
        stopPlayback();
    }
}
