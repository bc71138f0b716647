package com.jh.jhcommonbaseui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dial of the map's left-hand panel (map_com_left_layout). Nothing in this app sets or reads
 * its time, so it is a plain view of the size the layout gives it.
 */
public class DialTimeView extends View {

    /**
     * Only this two-argument constructor exists, so the view is created by inflating a layout.
     */
    public DialTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
