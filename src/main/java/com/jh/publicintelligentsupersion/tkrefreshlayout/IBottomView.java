package com.jh.publicintelligentsupersion.tkrefreshlayout;

import android.view.View;

/**
 * The view that TwinklingRefreshLayout shows below its content while pulled up and loading more.
 */
public interface IBottomView {
	/**
	 * Must return the same view each time, since the layout adds, removes, hides and moves it
	 * through this reference.
	 */
	View getView();

	/** Being pulled: fraction is the pulled distance over the view's height. */
	void onPullingUp(float fraction);

	/** Loading has started. */
	void startAnim();

	/** Loading has ended. */
	void onFinish();

	/** Back to its first state. */
	void reset();
}
