package com.jh.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The video view of the screen recording dialog.
 */
public class CustomVideoView extends VideoView {
    /**
     * Adds nothing to VideoView; both constructors only pass their arguments through.
     */
    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
