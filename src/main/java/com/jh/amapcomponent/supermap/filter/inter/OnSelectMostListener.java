package com.jh.amapcomponent.supermap.filter.inter;

import com.jh.amapcomponent.supermap.mode.response.ResMapFilterData;

/**
 * Told when a filter column's "more" choice is picked: the column and the view that shows it.
 */
public interface OnSelectMostListener {
    /**
     * RectSelectView passes its own column bean, not a copy, and itself as the view.
     */
    void onSelct(ResMapFilterData.ColumnItemsBean items, AFilterView AFilterView);
}
