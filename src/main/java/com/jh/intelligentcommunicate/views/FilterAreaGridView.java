/*
 * A GridView that measures at its full content height so it can sit inside a scrolling parent;
 * only onMeasure differs from the base class.
 */
package com.jh.intelligentcommunicate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class FilterAreaGridView extends GridView {

    private Context mContext;

    public FilterAreaGridView(Context context) {
        super(context);
    }

    public FilterAreaGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterAreaGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 按全部内容的高度展开，不在自身内部滚动
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE
                >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
