package com.jh.publicintelligentsupersion.views;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that lays out all its items and does not scroll itself, for a grid inside a scrolling
 * page.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

	public FullyGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
	}

	/**
	 * Vertical drags and flings then go to the enclosing scrolling page instead of the grid.
	 */
	@Override
	public boolean canScrollVertically() {
		return false;
	}
}
