/*
 * Turns dp spacing into pixels once, in the constructor, and gives RecyclerView the same four
 * offsets for every item, so each child gets identical spacing on all sides.
 */
package com.jh.amapcomponent.supermap.filter.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目间距，参数单位为 dp
 */
public class BusSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int left, top, right, bottom;

    public BusSpaceItemDecoration(int left, int top, int right, int bottom, Context context) {
        // Multiplies by the screen density and truncates, so 5 dp at density 2.75 gives 13.75,
        // stored as 13 px.
        float density = context.getResources().getDisplayMetrics().density;
        this.left = (int) (left * density);
        this.top = (int) (top * density);
        this.right = (int) (right * density);
        this.bottom = (int) (bottom * density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        parent.getChildAdapterPosition(view);
        outRect.top = top;
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;

    }
}
