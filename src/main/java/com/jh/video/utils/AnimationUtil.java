package com.jh.video.utils;

import android.view.View;
import android.view.animation.ScaleAnimation;

/**
 * Small view animations of the recording screens.
 */
public class AnimationUtil {
    /** Grows the view from 80% to its full size around its centre. */
    public static void animScaleIn(View view) {
        // The pivot uses the view's current size; before layout it is 0,0, the top left.
        ScaleAnimation animation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                view.getWidth() / 2f, view.getHeight() / 2f);
        animation.setDuration(150);
        view.startAnimation(animation);
    }
}
