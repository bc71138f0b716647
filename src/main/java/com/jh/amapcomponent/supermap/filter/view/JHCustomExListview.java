package com.jh.amapcomponent.supermap.filter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * The business filter's expandable list (layout_filter_bussiness): as tall as all its groups and
 * children, since it sits inside the scrolling filter page.
 */
public class JHCustomExListview extends ExpandableListView {

    public JHCustomExListview(Context context) {
        super(context);
    }

    public JHCustomExListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As in FilterGridView: MAX_VALUE >> 2 fits the spec's size bits, and AT_MOST lets every
        // group and expanded child count toward the height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
