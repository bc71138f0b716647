package com.jh.startpage.fviewflipper;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Pages through the given views in a ViewFlipper by horizontal swipes.
 */
public class FlipperGallery {
	private ViewFlipper flipper;
	private int size;
	private int position = 0;
	private OnPageChangeListener pageChangeListener;

	public interface OnPageChangeListener {
		void onPageSelected(int position);
	}

	/**
	 * The views are added in list order. size is fixed here, so the position counts only these
	 * views.
	 */
	public FlipperGallery(Context context, ViewFlipper flipper, List<View> views) {
		this.flipper = flipper;
		this.size = views.size();
		for (View view : views) {
			flipper.addView(view);
		}
		final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Either event can be null when the detector did not see the whole gesture. The
				// fling is then not consumed.
				if (e1 == null || e2 == null) {
					return false;
				}
				float dx = e2.getX() - e1.getX();
				// A swipe to the left shows the next view and a swipe to the right shows the
				// previous one. A fling with no horizontal travel changes nothing, but it is still
				// consumed.
				if (dx < 0) {
					showNext();
				} else if (dx > 0) {
					showPrevious();
				}
				return true;
			}
		});
		flipper.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return detector.onTouchEvent(event);
			}
		});
	}

	public void setPageChangeListener(OnPageChangeListener listener) {
		this.pageChangeListener = listener;
	}

	public void showNext() {
		// With no views there is nothing to flip, and the modulo in select would divide by zero.
		if (size == 0) {
			return;
		}
		flipper.showNext();
		select(position + 1);
	}

	public void showPrevious() {
		if (size == 0) {
			return;
		}
		flipper.showPrevious();
		// Adding size keeps the value non-negative before the modulo. With 3 views at position 0,
		// (0 - 1 + 3) % 3 = 2, the last view.
		select(position - 1 + size);
	}

	/**
	 * position always stays within 0 to size - 1. The listener hears of every flip, including the
	 * wrap from last to first.
	 */
	private void select(int next) {
		position = next % size;
		if (pageChangeListener != null) {
			pageChangeListener.onPageSelected(position);
		}
	}
}
