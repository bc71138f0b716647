/*
 * Abstract base for one section of a filter screen: a vertical LinearLayout that a subclass fills
 * from one ColumnItemsBean through setData and returns to its default selection through resetView.
 * The two selection hooks do nothing unless a subclass overrides them.
 */
package com.jh.amapcomponent.supermap.filter.inter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.jh.amapcomponent.supermap.mode.response.ResMapFilterData;

/**
 *筛选界面子标题类
 */
public abstract class AFilterView extends LinearLayout {

    public AFilterView(Context context) {
        super(context);
        // Only this constructor forces full width and content height; the attribute-set
        // constructor keeps whatever layout params the XML or parent supplies.
        setLayoutParams(new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
    }

    public AFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public abstract void setData(ResMapFilterData.ColumnItemsBean data);
    /**
     * Default is a no-op, so subclasses that don't report selections can ignore it.
     */
    public void setOnSelectMost(OnSelectMostListener onSelectMostListener){}
    public void onSelectState(boolean isSelect){}
    public abstract void resetView();
}
