package com.jh.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The screen recording button: start() counts down 3, 2, 1 and then tells the listener; reset()
 * stops the countdown.
 */
public class TimerView extends TextView {

    public interface OnTimerListener {
        void onTimerClick();
    }

    private OnTimerListener listener;
    private int count;
    /**
     * After start(): the text reads 3, then 2 after 1 s, 1 after 2 s, and is empty at 3 s, when
     * onTimerClick runs.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            count--;
            if (count > 0) {
                setText(String.valueOf(count));
                postDelayed(this, 1000);
            } else {
                setText("");
                if (listener != null) {
                    listener.onTimerClick();
                }
            }
        }
    };

    public TimerView(Context context) {
        super(context);
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTimerListener(OnTimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Removing the pending tick first keeps a repeated start() from running two countdowns at
        // once.
        removeCallbacks(tick);
        count = 3;
        setText(String.valueOf(count));
        postDelayed(tick, 1000);
    }

    public void reset() {
        // Never calls the listener; a countdown stopped here reports nothing.
        removeCallbacks(tick);
        setText("");
    }
}
