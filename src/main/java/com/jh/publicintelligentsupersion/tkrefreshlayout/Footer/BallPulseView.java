package com.jh.publicintelligentsupersion.tkrefreshlayout.Footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jh.publicintelligentsupersion.tkrefreshlayout.IBottomView;

/**
 * The load-more view: a turning progress circle while more is loaded.
 */
public class BallPulseView extends FrameLayout implements IBottomView {
	private final ProgressBar progressBar;

	public BallPulseView(Context context) {
		this(context, null);
	}

	public BallPulseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressBar = new ProgressBar(context);
		addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	@Override
	public View getView() {
		return this;
	}

	@Override
	public void onPullingUp(float fraction) {
	}

	@Override
	public void startAnim() {
		progressBar.setVisibility(VISIBLE);
	}

	@Override
	public void onFinish() {
		// INVISIBLE keeps the circle's space in the layout while it is hidden.
		progressBar.setVisibility(INVISIBLE);
	}

	@Override
	public void reset() {
		// Shown again so that the next load starts with the circle visible.
		progressBar.setVisibility(VISIBLE);
	}
}
