package com.jh.amapcomponent.bottom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The handle of a bottom sheet: a chevron whose middle moves with the sheet, from pointing up
 * (offset -1, collapsed) through flat (0) to pointing down (1, expanded).
 */
public class ArrowAnimationView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mWidth;
    private int mHeight;
    private float mOffsetYPercentage;

    public ArrowAnimationView(Context context) {
        this(context, null);
    }

    public ArrowAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.GRAY);
    }

    public void setWidth(int width) {
        mWidth = width;
        invalidate();
    }

    public void setHeight(int height) {
        mHeight = height;
        invalidate();
    }

    public void setBackColor(String color) {
        mPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        mPaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setOffsetYPercentage(float offsetYPercentage) {
        // Clamped to -1..1; for example, 1.4 draws as 1.
        mOffsetYPercentage = Math.max(-1, Math.min(1, offsetYPercentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // mHeight is the full travel from up to down. With mHeight 20, offset 0.5 moves the middle
        // 5 px below center and -1 moves it 10 px above.
        float half = mHeight / 2f;
        mPath.reset();
        // The chevron's size comes from setWidth and setHeight, not from layout. Until set, both
        // are 0 and it shrinks to a point at the center.
        mPath.moveTo(cx - mWidth / 2f, cy);
        mPath.lineTo(cx, cy + half * mOffsetYPercentage);
        mPath.lineTo(cx + mWidth / 2f, cy);
        canvas.drawPath(mPath, mPaint);
    }
}
