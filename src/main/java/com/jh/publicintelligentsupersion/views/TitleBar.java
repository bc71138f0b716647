package com.jh.publicintelligentsupersion.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A title bar: a back button on the left, the title in the middle and an image button on the
 * right that shows once it has an image. Taps go to the OnViewClickListener.
 */
public class TitleBar extends FrameLayout {

	public interface OnViewClickListener {
		void onLeftClick();

		void onCenterClick();

		void onRightClick();
	}

	private final TextView leftView;
	private final TextView titleView;
	private final ImageView rightView;
	private OnViewClickListener listener;

	public TitleBar(Context context) {
		this(context, null);
	}

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 12dp in pixels, for example 36px at density 3. It is the side padding of both buttons.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
		leftView = new TextView(context);
		leftView.setText("返回");
		leftView.setTextColor(Color.parseColor("#333333"));
		leftView.setGravity(Gravity.CENTER_VERTICAL);
		leftView.setPadding(padding, 0, padding, 0);
		// The back and right buttons are as tall as the bar, so the whole height is tappable. The
		// title is centred on the full width, so a long one can overlap them.
		addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
		titleView = new TextView(context);
		titleView.setTextColor(Color.parseColor("#333333"));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		rightView = new ImageView(context);
		rightView.setPadding(padding, 0, padding, 0);
		// Hidden until setRightImg, so a button without an image cannot be tapped.
		rightView.setVisibility(GONE);
		addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
		// Taps that come before setOnViewClick, or after it is given null, are dropped.
		leftView.setOnClickListener(v -> {
			if (listener != null) {
				listener.onLeftClick();
			}
		});
		titleView.setOnClickListener(v -> {
			if (listener != null) {
				listener.onCenterClick();
			}
		});
		rightView.setOnClickListener(v -> {
			if (listener != null) {
				listener.onRightClick();
			}
		});
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	/** Shows the right button with the image of the given drawable resource. */
	public void setRightImg(int resId) {
		rightView.setImageResource(resId);
		rightView.setVisibility(View.VISIBLE);
	}

	public void setOnViewClick(OnViewClickListener listener) {
		this.listener = listener;
	}
}
