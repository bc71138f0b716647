package com.jh.amapcomponent.view;

import android.view.View;

/**
 * Gives a view "width" and "height" properties that set its layout size, so that an
 * ObjectAnimator can animate them.
 */
public class ViewWrapper {
    private final View mTarget;

    /**
     * The view must already have layout params, or the getters and setters throw
     * NullPointerException.
     */
    public ViewWrapper(View target) {
        mTarget = target;
    }

    public int getWidth() {
        return mTarget.getLayoutParams().width;
    }

    /**
     * ObjectAnimator finds this setter by the property name "width"; sizes are in pixels.
     */
    public void setWidth(int width) {
        mTarget.getLayoutParams().width = width;
        // Changing the params field alone does not lay the view out again; requestLayout does.
        mTarget.requestLayout();
    }

    public int getHeight() {
        return mTarget.getLayoutParams().height;
    }

    public void setHeight(int height) {
        mTarget.getLayoutParams().height = height;
        mTarget.requestLayout();
    }
}
