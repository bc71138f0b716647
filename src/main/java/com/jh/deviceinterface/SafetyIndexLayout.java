package com.jh.deviceinterface;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The intelligent device component's view of the devices' safety index; the component is not in this app.
 */
public class SafetyIndexLayout extends LinearLayout {
    /**
     * Only a Context constructor, so this view cannot be inflated from a layout XML.
     */
    public SafetyIndexLayout(Context context) {
        super(context);
    }
}
