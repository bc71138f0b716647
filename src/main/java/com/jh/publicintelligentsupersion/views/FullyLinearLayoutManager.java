package com.jh.publicintelligentsupersion.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list manager that lays out all rows (the list sits in a scrolling page and does not
 * scroll itself).
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Returning false leaves vertical drags and flings to the scrolling page around the list.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
