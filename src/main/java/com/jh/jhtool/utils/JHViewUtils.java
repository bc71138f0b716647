package com.jh.jhtool.utils;

import android.widget.TextView;

import com.jh.publicintelligentsupersion.utils.TextUtil;

/**
 * View helpers of the tool library.
 */
public class JHViewUtils {

    /** Shows value in the view, or defaultValue when value is empty. */
    public static void setTextViewValue(TextView view, String value, String defaultValue) {
        // All handling, an empty value included, is TextUtil's; this only forwards.
        TextUtil.setTextViewValue(view, value, defaultValue);
    }
}
