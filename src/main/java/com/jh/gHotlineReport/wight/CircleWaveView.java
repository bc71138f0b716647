/*
 * Custom view that draws one filled circle whose radius grows from a minimum to a maximum over 1.5
 * seconds, fading as it grows, and then restarts. The constructor reads the colour and radius
 * bounds from XML attributes, and init builds the paint and an endlessly repeating animator. Each
 * animation frame writes the shared alpha and mCoreRadius fields and calls invalidate, so onDraw
 * paints the new state. start and stop gate the animator through the control flag.
 */
package com.jh.gHotlineReport.wight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.video.monitor.R;

public class CircleWaveView extends View {

    private Paint mpaint;
    //颜色透明度
    private Integer alpha = 0xff;
    //扩散半径
    private float mCoreRadius = 0.0f;
    private ValueAnimator valueAnimator;
    /**
     * True after start has run the animator and until stop is called; it keeps repeated start
     * calls from restarting a running animation.
     */
    private boolean control = false;
    private int maxRaduis = 40;
    private int minRaduis = 20;
    private int mColor;

    public CircleWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyCircleWave);
            if (typedArray.getString(R.styleable.MyCircleWave_MyCircleWaveColor) == null) {
                mColor = Color.WHITE;
            } else {
                // The colour is read as a string and parsed, so it must be a form Color.parseColor
                // accepts, or construction throws.
                mColor = Color.parseColor(typedArray.getString(R.styleable.MyCircleWave_MyCircleWaveColor));
            }
            Log.e("BRaduis", maxRaduis + ":" + minRaduis);
            // Dimensions are cast to int pixels; 40 and 20 apply when the attribute is absent.
            maxRaduis = (int) typedArray.getDimension(R.styleable.MyCircleWave_MyCircleWaveMaxRadius, 40);
            minRaduis = (int) typedArray.getDimension(R.styleable.MyCircleWave_MyCircleWaveMinRadius, 20);
        }
        init();
    }

    private void init() {
        mpaint = new Paint();
        mpaint.setColor(mColor);
        // The bounds are captured here, so setRadius after construction does not change the
        // animated range, only the alpha, which reads maxRaduis on every frame.
        valueAnimator = ValueAnimator.ofInt(minRaduis, maxRaduis);
        valueAnimator.setDuration(1500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Alpha drops as the radius rises: with bounds 20 to 40, radius 20 gives alpha 20
                // and radius 40 gives 0.
                alpha = maxRaduis - (Integer) animator.getAnimatedValue();
                mCoreRadius = (int) animator.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mpaint.setAlpha(alpha);
        // The centre sits at half the width on both axes.
        canvas.drawCircle(getWidth() / 2, getWidth() / 2, mCoreRadius, mpaint);
    }

    public void setRadius(int maxRaduis, int minRaduis) {
        this.maxRaduis = maxRaduis;
        this.minRaduis = minRaduis;
    }

    public void start() {
        if (!control) {
            valueAnimator.start();
            control = true;
        }
        invalidate();

    }

    public boolean getState() {
        return control;
    }

    //暂停动画
    public void stop() {
        if (control) {
            // A later start() call finds control false and calls start on the animator, which runs
            // it again from its beginning.
            valueAnimator.pause();
        }
        control = false;
        // With zero alpha and radius, the next draw paints nothing.
        alpha = 0;
        mCoreRadius = 0;
        invalidate();
    }
}
