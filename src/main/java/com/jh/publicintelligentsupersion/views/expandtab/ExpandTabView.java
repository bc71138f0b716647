package com.jh.publicintelligentsupersion.views.expandtab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of expandable tabs above the near store list (content_bottom_sheet), whose drop-downs
 * are PoPWindows. Nothing in this app gives it tabs, so it is an empty row.
 */
public class ExpandTabView extends LinearLayout {

    /**
     * Only the XML constructor exists, so the view can be inflated from a layout but not created
     * in code.
     */
    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
