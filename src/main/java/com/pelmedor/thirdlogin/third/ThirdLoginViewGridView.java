/*
 * A GridView whose height is measured to fit every row instead of being bounded by its parent, so
 * all items are laid out at once.
 */
package com.pelmedor.thirdlogin.third;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ThirdLoginViewGridView extends GridView {
    public ThirdLoginViewGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ThirdLoginViewGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThirdLoginViewGridView(Context context) {
        super(context);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the grid grow to show all of its items
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);

        // Integer.MAX_VALUE >> 2 keeps the size within the bits a MeasureSpec leaves beside its
        // mode bits; the width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
