package com.jh.advertisement.util;

import android.widget.TextView;

/**
 * The styled-text builder under the name that these screens use: com.jh.qgp.utils.SpanUtils.
 */
public class SpanUtils extends com.jh.qgp.utils.SpanUtils {

    private SpanUtils(TextView textView) {
        super(textView);
    }

    public static com.jh.qgp.utils.SpanUtils with(TextView textView) {
        return com.jh.qgp.utils.SpanUtils.with(textView);
    }
}
