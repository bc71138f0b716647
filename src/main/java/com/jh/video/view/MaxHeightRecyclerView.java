package com.jh.video.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list of event types on the preview screen: a list with a largest height.
 */
public class MaxHeightRecyclerView extends com.jh.common.enterpriselogin.view.MaxHeightRecyclerView {
    /**
     * Adds nothing to the common list class; both constructors only pass their arguments through.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
