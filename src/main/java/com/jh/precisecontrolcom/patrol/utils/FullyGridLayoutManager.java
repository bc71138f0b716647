package com.jh.precisecontrolcom.patrol.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid inside a scrolling page: it does not scroll by itself, the page does.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * With vertical scrolling off, vertical drags go to the page that holds the grid.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
