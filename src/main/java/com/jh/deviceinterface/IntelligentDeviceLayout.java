package com.jh.deviceinterface;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The intelligent device component's view of the devices' states; the component is not in this app.
 */
public class IntelligentDeviceLayout extends LinearLayout {
    /**
     * Only a Context constructor, so this view cannot be inflated from a layout XML.
     */
    public IntelligentDeviceLayout(Context context) {
        super(context);
    }
}
