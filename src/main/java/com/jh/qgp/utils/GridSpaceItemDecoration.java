/*
 * Sets spacing around each item of a RecyclerView laid out by a GridLayoutManager, in vertical or
 * horizontal mode, and paints strips of a color in the gaps when one is given. getItemOffsets
 * gives the first row (or column) an outer edge and every item a trailing gap. It splits the
 * cross-axis spacing across spans so that each item loses the same width. onDraw reads back the
 * insets the layout manager recorded for each child to place the strips. Both methods cast the
 * layout manager and the child layout params to the grid types, so any other layout manager makes
 * them throw.
 */
package com.jh.qgp.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
	
	/**
	 * Pixel spacing along the x axis; topBottom is the matching spacing along the y axis.
	 */
	private int leftRight;
    private int topBottom;
    /**
     * Stays null unless a nonzero color is passed, and onDraw draws nothing while it is null.
     */
    private Drawable mDivider;

    public GridSpaceItemDecoration(int leftRight, int topBottom) {
    	this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    public GridSpaceItemDecoration(int leftRight, int topBottom,int color) {
    	this.leftRight = leftRight;
        this.topBottom = topBottom;
        if (color != 0){
        	mDivider = new ColorDrawable(color);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view); // item position
        int spanCount = layoutManager.getSpanCount();
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
            // Only items in span group 0 get top spacing, while every item gets bottom spacing.
            // Rows end up topBottom apart, and the first row also has topBottom above it.
            if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) { //第一行Item
                outRect.top = topBottom;
            }
            // item bottom
        	outRect.bottom = topBottom;
		// An item that fills every span takes the whole gap on both sides.
		if(params.getSpanSize() == spanCount) {
			outRect.left = leftRight;
			outRect.right = leftRight;
		} else {
			// Left and right always sum to about leftRight*(spanCount+1)/spanCount, so every span
			// loses the same width. With spanCount 3 and leftRight 30, index 0 gets 30 and 10,
			// index 1 gets 20 and 20, and index 2 gets 10 and 30. Neighbours then sum to 30, and
			// each outer edge is 30. The int casts truncate, so a result can be a pixel short.
			outRect.left = (int) ((spanCount - params.getSpanIndex()) / (float) spanCount* leftRight);
			outRect.right = (int) (leftRight* (spanCount + 1) / (float) spanCount - outRect.left);
		}
        } else {

            // Horizontal mode swaps the axes: the first column of items gets left spacing, every
            // item gets right spacing, and topBottom is split across spans with the same formula.
            if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) { //第一列Item
                outRect.left = leftRight;
            }

			outRect.right = leftRight;
		if(params.getSpanSize() == spanCount) {
			outRect.top = topBottom;
			outRect.bottom = topBottom;
		} else {
			outRect.top = (int) ((spanCount - params.getSpanIndex()) / (float) spanCount * topBottom);
			outRect.bottom = (int) (topBottom * (spanCount + 1) / (float) spanCount - outRect.top);
		}
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();
        // Nothing is drawn without a color or with no laid-out children.
        if (mDivider == null || layoutManager.getChildCount() == 0){
            return;
        }
        int spanCount = layoutManager.getSpanCount();
        int childCount = parent.getChildCount();
         if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
        	 float offSetX,offSetY;
             for (int i = 0; i < childCount; i++) {
                 View child =  parent.getChildAt(i);
                 // When this is the only decoration, the left and right insets sum to
                 // leftRight*(spanCount+1)/spanCount, so the product gives back about leftRight.
                 // With spanCount 3 and leftRight 30 this is (30+1-30)/2 = 0.5. The half pixel
                 // absorbs truncation from getItemOffsets.
                 offSetX = ((spanCount*1f)/(spanCount+1)*(layoutManager.getLeftDecorationWidth(child)+layoutManager.getRightDecorationWidth(child))+1-leftRight)/2f;
                 // This is integer division, so with a bottom inset equal to topBottom it is
                 // (0+1)/2 = 0.
                 offSetY = ((layoutManager.getBottomDecorationHeight(child)+1-topBottom)/2);

                 int adapterPosition = parent.getChildAdapterPosition(child);
                 int spanSize = spanSizeLookup.getSpanSize(adapterPosition);
                 int spanIndex = spanSizeLookup.getSpanIndex(adapterPosition, layoutManager.getSpanCount());
                 // The first span group gets no strip above it, and its vertical strips start at
                 // the child's top.
                 boolean firstSpanGroup = layoutManager.getSpanSizeLookup().getSpanGroupIndex(adapterPosition, spanCount)==0?true:false;
                 // Only the item at span index 0 draws the horizontal strip, so each row after the
                 // first gets one strip. The strip is topBottom tall, ends just above the child
                 // and spans the parent's width less the child's left inset at each end.
                 if (!firstSpanGroup && spanIndex==0){
                     int startX = layoutManager.getLeftDecorationWidth(child);
                     int stopX = parent.getWidth()-layoutManager.getLeftDecorationWidth(child);
                     int startY = (int) (child.getTop() - offSetY) - topBottom;
                     int stopY = startY + topBottom;
                     mDivider.setBounds(startX, startY, stopX,stopY);
                     mDivider.draw(c);
                 }
                 // Every item whose spans do not reach the last span gets a strip leftRight wide
                 // at its right edge, covering its full height plus offSetY below.
                 boolean isLastColumn = spanIndex+spanSize==spanCount?true:false;
                 if (!isLastColumn){
                     int startX = (int) (child.getRight() + offSetX);
                     int stopX = startX + leftRight;
                     int startY = firstSpanGroup?child.getTop():(int) (child.getTop()-offSetY);
                     int stopY = (int) (child.getBottom() + offSetY);
                     mDivider.setBounds(startX, startY, stopX, stopY);
                     mDivider.draw(c);
                 }
             }
        }else {
			 float offSetX,offSetY;
           for (int i = 0; i < childCount; i++) {
               View child =  parent.getChildAt(i);
               // The derivation matches the vertical branch with the axes swapped.
               offSetX = (layoutManager.getRightDecorationWidth(child)+1-leftRight)/2;
			 offSetY = ((spanCount*1f)/(spanCount+1)*(layoutManager.getTopDecorationHeight(child)+layoutManager.getBottomDecorationHeight(child))-topBottom)/2;

               int adapterPosition = parent.getChildAdapterPosition(child);
               int spanSize = spanSizeLookup.getSpanSize(adapterPosition);
               int spanIndex = spanSizeLookup.getSpanIndex(adapterPosition, layoutManager.getSpanCount());
               boolean firstSpanGroup = layoutManager.getSpanSizeLookup().getSpanGroupIndex(adapterPosition, spanCount)==0?true:false;
               // The first item of each column after the first draws one vertical strip, leftRight
               // wide, ending just left of the child.
               if (!firstSpanGroup && spanIndex==0){
                   int startX = (int) (child.getLeft()-offSetX) - leftRight;
                   int stopX = startX + leftRight;
				 int startY = layoutManager.getRightDecorationWidth(child);
				 int stopY = parent.getHeight()-layoutManager.getTopDecorationHeight(child);
                   mDivider.setBounds(startX, startY, stopX,stopY);
                   mDivider.draw(c);
               }
               boolean isLastColumn = spanIndex+spanSize==spanCount?true:false;
               // Items that do not end at the last span get a strip under their bottom edge,
               // leftRight tall.
               if (!isLastColumn){
				 int startX = firstSpanGroup?child.getLeft():(int) (child.getLeft()-offSetX);
                   int stopX =  (int) (child.getRight() + offSetY);
                   int startY = (int) (child.getBottom()+offSetX);
                   int stopY = startY + leftRight;
                   mDivider.setBounds(startX, startY, stopX, stopY);
                   mDivider.draw(c);
               }
           }

       }

    }
    
}
