package com.jh.publicintelligentsupersion.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.publicintelligentsupersion.interfaces.IOnStateViewRefresh;

/**
 * Stands in place of a list that has nothing to show: either "no data", with an image and a hint,
 * or "no network". Shown with the flag set, a tap on it asks the IOnStateViewRefresh to load again.
 */
public class PbStateView extends LinearLayout {
	private static final String NO_DATA_HINT = "暂无数据";
	private static final String NO_NETWORK_HINT = "网络异常，点击重新加载";

	private final ImageView placeImg;
	private final TextView placeHint;
	private final TextView noNetWork;
	private IOnStateViewRefresh onStateViewRefresh;
	private boolean noDataRefresh;
	private boolean noNetWorkRefresh;

	public PbStateView(Context context) {
		this(context, null);
	}

	public PbStateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		placeImg = new ImageView(context);
		placeImg.setVisibility(GONE);
		addView(placeImg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		placeHint = new TextView(context);
		placeHint.setText(NO_DATA_HINT);
		placeHint.setTextColor(Color.parseColor("#999999"));
		placeHint.setGravity(Gravity.CENTER);
		addView(placeHint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		noNetWork = new TextView(context);
		noNetWork.setText(NO_NETWORK_HINT);
		noNetWork.setTextColor(Color.parseColor("#999999"));
		noNetWork.setGravity(Gravity.CENTER);
		addView(noNetWork, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// This hides the three children only. The view's own visibility is left as it is, so its
		// background can still show.
		hideAllView();
		setOnClickListener(v -> {
			if (onStateViewRefresh == null) {
				return;
			}
			// A tap refreshes only the state that is visible and was shown with canRefresh. A flag
			// left over from the hidden state is ignored.
			if (noNetWork.getVisibility() == VISIBLE && noNetWorkRefresh) {
				onStateViewRefresh.refreshForNoNetWork();
			} else if (placeHint.getVisibility() == VISIBLE && noDataRefresh) {
				onStateViewRefresh.refreshForNoData();
			}
		});
	}

	/** Shows "no data"; with canRefresh a tap asks for the data again. */
	public void setNoDataShow(boolean canRefresh) {
		noDataRefresh = canRefresh;
		noNetWork.setVisibility(GONE);
		placeHint.setVisibility(VISIBLE);
		// The image shows only once setPlaceImg has given it a drawable.
		placeImg.setVisibility(placeImg.getDrawable() != null ? VISIBLE : GONE);
		setVisibility(VISIBLE);
	}

	/** Shows "no network"; with canRefresh a tap asks for the data again. */
	public void setNoNetWorkShow(boolean canRefresh) {
		noNetWorkRefresh = canRefresh;
		placeImg.setVisibility(GONE);
		placeHint.setVisibility(GONE);
		noNetWork.setVisibility(VISIBLE);
		setVisibility(VISIBLE);
	}

	/** Hides both states. */
	public void hideAllView() {
		placeImg.setVisibility(GONE);
		placeHint.setVisibility(GONE);
		noNetWork.setVisibility(GONE);
	}

	/** The hint of the "no data" state. */
	public void setPlaceHint(String hint) {
		placeHint.setText(hint);
	}

	/** The image of the "no data" state, of a drawable resource, in pixels. */
	public void setPlaceImg(int resId, int width, int height) {
		placeImg.setImageResource(resId);
		// The cast holds because the constructor added the image with this LinearLayout's
		// LayoutParams.
		LayoutParams params = (LayoutParams) placeImg.getLayoutParams();
		params.width = width;
		params.height = height;
		placeImg.setLayoutParams(params);
		// If "no data" is already showing, the new image appears at once. Otherwise it waits for
		// setNoDataShow.
		if (placeHint.getVisibility() == VISIBLE) {
			placeImg.setVisibility(VISIBLE);
		}
	}

	/**
	 * Takes a Drawable, not a colour, and sets it as the whole background of the view.
	 */
	public void setBackgroundColor(Drawable background) {
		setBackground(background);
	}

	public void setOnStateViewRefresh(IOnStateViewRefresh onStateViewRefresh) {
		this.onStateViewRefresh = onStateViewRefresh;
	}
}
