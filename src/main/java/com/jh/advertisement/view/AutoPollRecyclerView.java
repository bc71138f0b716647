package com.jh.advertisement.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that scrolls by itself, a few pixels a frame, between start() and stop() (the names of
 * the rewarded users in the close inquiry dialog).
 */
public class AutoPollRecyclerView extends RecyclerView {
    /**
     * About one step per 16 ms frame: 2 px each time is some 125 px a second on each axis.
     */
    private static final long FRAME = 16;
    private boolean running;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // Checked on each run, so a run already under way stops rescheduling once stop()
            // clears the flag.
            if (running) {
                scrollBy(2, 2);
                postDelayed(this, FRAME);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Stops any running loop first, so repeated start() calls never leave two loops scrolling
        // at double speed.
        stop();
        running = true;
        postDelayed(poll, FRAME);
    }

    public void stop() {
        running = false;
        removeCallbacks(poll);
    }
}
