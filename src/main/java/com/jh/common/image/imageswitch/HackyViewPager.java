/*
 * ViewPager that catches exceptions thrown while it decides whether to intercept a touch event,
 * instead of letting them propagate.
 */
package com.jh.common.image.imageswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不崩溃的ViewPager
 *
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean result = false;
        try {
            // On IllegalArgumentException the pager declines the event and leaves it to its
            // children. On ArrayIndexOutOfBoundsException it intercepts and takes the gesture
            // itself.
            result = super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            result = false;
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            result = true;
        }
        return result;
    }

}
