/*
 * Adds a 10dp bottom gap under every list item and no other spacing.
 */
package com.jh.precisecontrolcom.selfcheckreport.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.app.application.AppSystem;
import com.jh.util.DensityUtil;

public class SelfCheckReportItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The 10dp is turned into pixels with the application context's density, so the gap is the
        // same for every item.
        outRect.set(0, 0, 0, DensityUtil.dip2px(AppSystem.getInstance().getContext(), 10f));
    }
}
