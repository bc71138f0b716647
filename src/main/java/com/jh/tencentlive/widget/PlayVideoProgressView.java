package com.jh.tencentlive.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The progress bar of a playing video: the played part of the length is filled.
 */
public class PlayVideoProgressView extends View {

    public interface OnPlayVideoProgressListener {
        void onPlayVideoProgress();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMaxDuration;
    private float progress;
    private OnPlayVideoProgressListener listener;

    public PlayVideoProgressView(Context context) {
        super(context);
    }

    public PlayVideoProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPlayVideoProgressListener(OnPlayVideoProgressListener listener) {
        this.listener = listener;
    }

    public float getmMaxDuration() {
        return mMaxDuration;
    }

    public void setMaxDuration(float maxDuration) {
        // Redraws at once, with the fill measured against the new maximum.
        this.mMaxDuration = maxDuration;
        invalidate();
    }

    /**
     * progress is in the same units as the maximum. The listener is called on every call, even
     * when the value is unchanged.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
        if (listener != null) {
            listener.onPlayVideoProgress();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.GRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // Until a positive maximum is set, only the gray track is drawn. This also avoids dividing
        // by zero.
        if (mMaxDuration > 0) {
            paint.setColor(Color.WHITE);
            // The fraction is capped at 1. On a 200 px wide view, 5 of 10 fills 100 px, and 12 of
            // 10 fills all 200 px.
            canvas.drawRect(0, 0, getWidth() * Math.min(progress / mMaxDuration, 1f), getHeight(), paint);
        }
    }
}
