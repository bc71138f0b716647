package com.jh.amapcomponent.bottom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The filter row above the near store lists (see RcyNearFilterAdapter for its entries).
 */
public class NearFilterView extends LinearLayout {

    /**
     * Only the XML constructor exists, so this view comes from layouts only.
     */
    public NearFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
