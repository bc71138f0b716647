package com.jh.publicintelligentsupersion.tkrefreshlayout.Footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jh.publicintelligentsupersion.tkrefreshlayout.IBottomView;

/**
 * The load-more view of a list that has no more: it says so.
 */
public class LoadNonDataView extends TextView implements IBottomView {

	public LoadNonDataView(Context context) {
		this(context, null);
	}

	public LoadNonDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The text says there is no more data. This view has no animation, so all its callbacks
		// are empty.
		setText("没有更多数据了");
		setTextColor(Color.parseColor("#999999"));
		setGravity(Gravity.CENTER);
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
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void reset() {
	}
}
