package com.jh.amapcomponent.supermap.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets through one click a second: a quick second tap does not start the
 * same request or screen twice.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY = 1000;
    private long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime does not jump when the clock is changed. With clicks at 5000, 5600 and
        // 6000 ms, the first and third pass; a blocked click does not restart the wait.
        if (lastClickTime == 0 || now - lastClickTime >= MIN_CLICK_DELAY) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
