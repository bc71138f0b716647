package com.jh.publicintelligentsupersion.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets through one click in each interval and drops the taps that follow
 * it sooner.
 */
public abstract class PbClickListener implements View.OnClickListener {
	private static final int DEFAULT_INTERVAL = 500;

	private final long interval;
	private long lastClick;

	public PbClickListener() {
		this(DEFAULT_INTERVAL);
	}

	/** interval: the least time between two clicks that are let through, in ms. */
	public PbClickListener(int interval) {
		this.interval = interval;
	}

	@Override
	public final void onClick(View v) {
		// elapsedRealtime is not moved by changes to the wall clock.
		long now = SystemClock.elapsedRealtime();
		// A lastClick of 0 means no click yet, so the first click always passes.
		if (lastClick != 0 && now - lastClick < interval) {
			return;
		}
		// Only clicks let through restart the interval; dropped taps do not extend it.
		lastClick = now;
		onClickView(v);
	}

	public abstract void onClickView(View view);
}
