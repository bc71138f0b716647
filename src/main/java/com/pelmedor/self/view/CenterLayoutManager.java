/*
 * Gives a linear RecyclerView layout manager smooth scrolls that end with the target item centred
 * in the visible area, rather than only brought into view. smoothScrollToPosition swaps in a
 * private scroller whose fit calculation returns the distance between the item's midpoint and the
 * visible area's midpoint.
 */
package com.pelmedor.self.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Each call builds a new scroller; starting it stops any smooth scroll already running on this
     * layout manager.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        // 让目标条目的中心与可见区域的中心对齐
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Midpoints use integer division, so odd sizes round toward the start, and
            // snapPreference is ignored. Example: a view spanning 100..300 (middle 200) in a box
            // 0..1000 (middle 500) returns 300, and the item moves 300 pixels toward the end.
            int viewMiddle = viewStart + (viewEnd - viewStart) / 2;
            int boxMiddle = boxStart + (boxEnd - boxStart) / 2;
            return (boxMiddle - viewMiddle);
        }

        /**
         * Uses the layout manager's direction so the scroller can move towards targets that are
         * not yet laid out.
         */
        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return CenterLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }
    }
}
