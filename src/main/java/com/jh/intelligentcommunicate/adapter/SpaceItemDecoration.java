/*
 * Gives every RecyclerView item the same spacing on each of its four sides, taking the sizes in dp
 * and converting them to pixels once in the constructor.
 */
package com.jh.intelligentcommunicate.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int left;
    private int top;
    private int right;
    private int bottom;

    public SpaceItemDecoration(int left, int top, int right, int bottom, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates, so 5 dp at density 2.75 is 13.75 and is stored as 13 px.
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
