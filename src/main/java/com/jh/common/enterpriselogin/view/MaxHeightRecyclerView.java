/*
 * RecyclerView whose height can be capped by setmHeightMax. onMeasure swaps the parent's height
 * spec for an AT_MOST spec with that limit whenever the limit is positive.
 */
package com.jh.common.enterpriselogin.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 定义一个带有最大高的Recyclerview
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int mHeightMax;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmHeightMax(int mHeightMax) {
        this.mHeightMax = mHeightMax;
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // With mHeightMax 600 the list grows with its content up to 600 px. A value of zero or
        // less keeps the parent's spec. When a cap is set, the parent's own constraint is replaced
        // entirely.
        heightSpec = mHeightMax > 0 ? MeasureSpec.makeMeasureSpec(mHeightMax, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, heightSpec);
    }
}
