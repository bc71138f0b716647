/*
 * A ViewPager that keeps horizontal swipes for itself but lets its parent take part in vertical
 * drags. On touch down it asks the parent not to intercept, and on touch up it lifts that request.
 * Meanwhile a gesture detector classifies each scroll. Once a scroll reads as vertical, the pager
 * allows parent interception again and reports the event as intercepted. A separate single-touch
 * listener can be registered and fired through onSingleTouch.
 */
package com.jh.placerTemplate.ui;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class EnterpriseViewPager extends ViewPager {
	private boolean isTouch;
	OnSingleTouchListener onSingleTouchListener; 	
	PointF downP = new PointF();  
	PointF curP = new PointF();  
	PointF upP = new PointF();  
	private GestureDetector mGestureDetector;

	public EnterpriseViewPager(Context context) {
		super(context);
		mGestureDetector = new GestureDetector(context, new YScrollDetector());
	}
	
	public EnterpriseViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		mGestureDetector = new GestureDetector(context, new YScrollDetector());
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Blocking the parent at the start of each gesture keeps an enclosing scroll container
			// from taking the first moves of a horizontal swipe.
			getParent().requestDisallowInterceptTouchEvent(true);
		}

		if (ev.getAction() == MotionEvent.ACTION_UP) {
			getParent().requestDisallowInterceptTouchEvent(false);
		}

		// 纵向滑动时交给父控件处理
		if (mGestureDetector.onTouchEvent(ev)) {
			// Example: a move of 3 px sideways and 12 px down makes the detector return true, so
			// the parent may intercept from the next event on.
			getParent().requestDisallowInterceptTouchEvent(false);
			return true;
		}

		return super.onInterceptTouchEvent(ev);
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		System.out.println("----ETVIEW   onTouchEvent");
		return super.onTouchEvent(ev);
	}
	
	/*
	 * 单击时的触发函数
	 */
	public void onSingleTouch() {
		// Does nothing when no listener has been set.
		if (onSingleTouchListener != null) {
			onSingleTouchListener.onSingleTouch();
		}
	}  
	
	public interface OnSingleTouchListener {
		void onSingleTouch();
	}
	
	public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
		this.onSingleTouchListener = onSingleTouchListener;
	}
	
	
	class YScrollDetector extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			// Equal distances count as horizontal, so a move of 5 px each way stays with the
			// pager.
			return Math.abs(distanceY) > Math.abs(distanceX);
		}

	}
}
