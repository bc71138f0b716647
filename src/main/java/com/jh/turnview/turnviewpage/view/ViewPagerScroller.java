/*
 * Makes every ViewPager page animation run for one configurable duration, 1000 ms unless changed.
 * It overrides both startScroll forms and plants itself into the pager's private scroller field by
 * reflection.
 */
package com.jh.turnview.turnviewpage.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerScroller extends Scroller {
	private int mScrollDuration = 1000;// 滑动时长

	public ViewPagerScroller(Context context) {
		super(context);
	}

	public ViewPagerScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	/**
	 * Affects only scrolls started after the call; both startScroll forms read this value.
	 */
	public void setScrollDuration(int duration) {
		this.mScrollDuration = duration;
	}

	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// Ignore received duration, use fixed one instead
		super.startScroll(startX, startY, dx, dy, mScrollDuration);
	}

	public void startScroll(int startX, int startY, int dx, int dy) {
		// Ignore received duration, use fixed one instead
		super.startScroll(startX, startY, dx, dy, mScrollDuration);
	}

	public void initViewPagerScroll(ViewPager viewpager) {
		try {
			Field mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			mScroller.set(viewpager, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
