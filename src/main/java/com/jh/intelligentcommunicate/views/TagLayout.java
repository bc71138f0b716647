package com.jh.intelligentcommunicate.views;

import android.content.Context;
import android.util.AttributeSet;

import com.jh.intelligentcommunicate.area.widget.WarpLinearLayout;

/**
 * The search history's tags: laid out in rows, wrapping where the next tag does not fit.
 */
public class TagLayout extends WarpLinearLayout {

    /**
     * Only the constructors are here. All layout comes from WarpLinearLayout.
     */
    public TagLayout(Context context) {
        super(context);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
