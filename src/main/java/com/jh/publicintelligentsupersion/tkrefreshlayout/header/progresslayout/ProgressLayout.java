package com.jh.publicintelligentsupersion.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jh.publicintelligentsupersion.tkrefreshlayout.IHeaderView;

/**
 * A refresh header that shows a turning progress circle, growing as it is pulled.
 */
public class ProgressLayout extends FrameLayout implements IHeaderView {
	private final ProgressBar progressBar;

	public ProgressLayout(Context context) {
		this(context, null);
	}

	public ProgressLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressBar = new ProgressBar(context);
		addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public void onPullingDown(float fraction) {
		// Capped at 1, so a pull past the header height, up to a fraction of 2, does not grow the
		// circle further.
		float scale = Math.min(1f, fraction);
		progressBar.setScaleX(scale);
		progressBar.setScaleY(scale);
	}

	@Override
	public void startAnim() {
		// Full size at the start even after a short pull or a startRefresh without any pull.
		onPullingDown(1f);
		progressBar.setVisibility(VISIBLE);
	}

	@Override
	public void onFinish() {
		progressBar.setVisibility(INVISIBLE);
	}

	@Override
	public void reset() {
		// Shrunk to nothing so that the next pull grows it from 0.
		onPullingDown(0f);
		progressBar.setVisibility(VISIBLE);
	}
}
