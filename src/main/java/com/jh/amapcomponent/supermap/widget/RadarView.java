package com.jh.amapcomponent.supermap.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The radar over the map while it looks for what is near: a sweep line that turns once per
 * duration; it shows only while running.
 */
public class RadarView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long mDuration = 3000;
    private float mAngle;
    private ValueAnimator mAnimator;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#8028A0F0"));
        mPaint.setStrokeWidth(4);
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void start() {
        // Any running sweep is stopped first, so two animators never drive the angle.
        stop();
        setVisibility(VISIBLE);
        // The sweep goes from 0 to 360 degrees once per duration, forever. A duration set later
        // applies from the next start.
        mAnimator = ValueAnimator.ofFloat(0, 360);
        mAnimator.setDuration(mDuration);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        setVisibility(GONE);
    }

    /**
     * True only between start and stop.
     */
    public boolean isShowing() {
        return mAnimator != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Angle 0 points right and turns clockwise, since the screen's y axis points down; e.g. 90
        // points straight down.
        double rad = Math.toRadians(mAngle);
        float r = Math.min(cx, cy);
        canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(rad)), cy + (float) (r * Math.sin(rad)), mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The endless animator ends with the view, so it does not keep redrawing a detached view.
        stop();
        super.onDetachedFromWindow();
    }
}
