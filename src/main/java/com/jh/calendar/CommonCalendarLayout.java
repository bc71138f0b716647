package com.jh.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 日历的外层: 展开时显示整月, 收起时只显示选中日期所在的一周.
 */
public class CommonCalendarLayout extends LinearLayout {
    /**
     * Starts expanded, showing the whole month.
     */
    private boolean expand = true;

    public CommonCalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expand;
    }

    public void expand() {
        setExpand(true);
    }

    public void shrink() {
        setExpand(false);
    }

    /**
     * Only direct CommonCalendarView children are switched. A calendar added later keeps its own
     * mode until the next expand or shrink.
     */
    private void setExpand(boolean expand) {
        this.expand = expand;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CommonCalendarView) {
                ((CommonCalendarView) child).setShowOneWeek(!expand);
            }
        }
    }
}
