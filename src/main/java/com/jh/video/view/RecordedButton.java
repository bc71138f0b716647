package com.jh.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The shoot button: a tap is a click (a photo), holding it starts a recording whose progress
 * runs round the ring, and lifting the finger or filling the ring ends it. The static onClick and
 * onLongClick let the screen's own buttons act as this button.
 */
public class RecordedButton extends View {

    public interface OnGestureListener {
        void onLongClick();

        void onClick();

        void onLift();

        void onOver();
    }

    /**
     * In milliseconds. A press released sooner is a click; a press held this long starts a
     * recording.
     */
    private static final long LONG_PRESS = 500;
    /**
     * Shared by every instance: whichever button had a listener set last receives the static
     * onClick and onLongClick.
     */
    private static OnGestureListener current;

    private OnGestureListener listener;
    private boolean canLongTouch = true;
    private boolean canShortTouch = true;
    private boolean longPressed;
    private boolean over;
    /**
     * Never below 1 (see setMax), so progress / max in onDraw never divides by zero.
     */
    private float max = 1;
    private float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    /**
     * Sets longPressed before calling onLongClick, so a lift after this point reports onLift and
     * not onClick.
     */
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            if (listener != null) {
                listener.onLongClick();
            }
        }
    };

    public RecordedButton(Context context) {
        super(context);
    }

    public RecordedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clicks the button that was set up last. */
    public static void onClick() {
        if (current != null) {
            current.onClick();
        }
    }

    /** Long-presses the button that was set up last. */
    public static void onLongClick() {
        if (current != null) {
            current.onLongClick();
        }
    }

    public void setOnGestureListener(OnGestureListener listener) {
        this.listener = listener;
        current = listener;
    }

    public void setCanLongTouch(boolean canLongTouch) {
        this.canLongTouch = canLongTouch;
    }

    public void setCanShortTouch(boolean canShortTouch) {
        this.canShortTouch = canShortTouch;
    }

    public void setMax(long max) {
        // For example, setMax(0) or a negative value gives 1.
        this.max = Math.max(max, 1);
    }

    /** Fills the ring up to progress; at the maximum the recording is over. */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
        // onOver fires at most once per hold, because the over flag stops repeats from later
        // progress updates. The static onLongClick never sets longPressed, so a recording started
        // that way never gets onOver from here.
        if (progress >= max && longPressed && !over) {
            over = true;
            if (listener != null) {
                listener.onOver();
            }
        }
    }

    /**
     * Only empties the ring. longPressed and over are kept, so a hold that is under way carries
     * on.
     */
    public void cleanSplit() {
        progress = 0;
        invalidate();
    }

    public void closeButton() {
        // Drops a pending long press, so a finger that is still down cannot start a recording
        // later.
        removeCallbacks(longPress);
        longPressed = false;
        over = false;
        progress = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each touch starts with no long press and no over.
                longPressed = false;
                over = false;
                if (canLongTouch) {
                    // With long touch off, holding the button ends on lift as a click, provided
                    // short touch is allowed.
                    postDelayed(longPress, LONG_PRESS);
                }
                // Consuming ACTION_DOWN is what makes the view receive the ACTION_UP or
                // ACTION_CANCEL that follows.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                if (longPressed) {
                    longPressed = false;
                    // Once onOver has ended the recording, lifting the finger reports nothing
                    // more.
                    if (!over && listener != null) {
                        listener.onLift();
                    }
                } else if (canShortTouch && event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                    listener.onClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Worked example for a 120 px square: stroke 10, white disc radius 60 - 15 = 45. The ring
        // is inset by half a stroke (5), so it stays inside the view.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, size / 2 - stroke * 1.5f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.GREEN);
        ring.set(getWidth() / 2f - size / 2 + stroke / 2, getHeight() / 2f - size / 2 + stroke / 2,
                getWidth() / 2f + size / 2 - stroke / 2, getHeight() / 2f + size / 2 - stroke / 2);
        // Starts at the top (-90 degrees) and runs clockwise. Progress 3 of max 10 gives 108
        // degrees, and the sweep is capped at a full 360.
        canvas.drawArc(ring, -90, 360 * Math.min(progress / max, 1f), false, paint);
    }
}
