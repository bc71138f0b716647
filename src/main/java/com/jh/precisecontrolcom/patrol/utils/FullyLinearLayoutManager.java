package com.jh.precisecontrolcom.patrol.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list inside a scrolling page: it does not scroll by itself, the page does.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Returns false whatever the orientation, so even a vertical list made by the three-argument
     * constructor never scrolls itself.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
