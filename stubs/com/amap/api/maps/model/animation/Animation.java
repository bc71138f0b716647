package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

/**
 * Stand-in for AMap's map SDK (see com.amap.api.maps.model.LatLng): a marker animation's timing.
 * Nothing draws it, so its interpolator is not kept.
 */
public class Animation {
    private long duration = 250;
    private int repeatCount;

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    /** How often the animation runs again; -1 for ever. */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setInterpolator(Interpolator interpolator) {
    }
}
