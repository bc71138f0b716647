package com.jh.precisecontrolcom.patrol.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides the filter panels of the patrol lists in from below and out again.
 */
public class AnimalUtils {

    public static void showUpAnimal(final View view, int duration, int height) {
        // Made visible before the animation starts, so the view is drawn while it slides up into
        // place.
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(0, 0, height, 0);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    public static void hiddenDownAnima(final View view, int duration, int height) {
        // Slides from its place down by height pixels, then snaps back to its layout position when
        // the animation ends.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, height);
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden only after the slide ends, so it stays visible while it moves.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}
