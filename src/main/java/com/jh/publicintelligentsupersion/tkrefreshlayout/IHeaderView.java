package com.jh.publicintelligentsupersion.tkrefreshlayout;

import android.view.View;

/**
 * The view that TwinklingRefreshLayout shows above its content while pulled down and refreshing.
 */
public interface IHeaderView {
	/**
	 * Must return the same view each time, since the layout adds, removes, hides and moves it
	 * through this reference.
	 */
	View getView();

	/** Being pulled: fraction is the pulled distance over the header's height. */
	void onPullingDown(float fraction);

	/** The refresh has started. */
	void startAnim();

	/** The refresh has ended. */
	void onFinish();

	/** Back to its first state. */
	void reset();
}
