/*
 * Adds fixed spacing on all four sides of every RecyclerView item, except that the item at
 * position 0 gets no left spacing.
 */
package com.pelmedor.self.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int left;
    private int top;
    private int right;
    private int bottom;
    private int space;


    /**
     * Arguments come in top, left, bottom, right order, which is not the left, top, right, bottom
     * order that Rect uses.
     */
    public SpacesItemDecoration(int top, int left, int bottom, int right) {
        this.left = left;
        this.top = top;
        this.bottom = bottom;
        this.right = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.left = left;
        outRect.top = top;
        outRect.bottom = bottom;
        outRect.right = right;
        //第一个条目不设左边距
        if (parent.getChildPosition(view) == 0) {
            outRect.left = 0;
        }
    }
}
