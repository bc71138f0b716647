package com.jh.advertisement.util;

import android.widget.TextView;

/**
 * The styled-text builder under the name that these screens use: com.jh.qgp.utils.SpanUtils,
 * whose chained calls answer this type.
 */
public class SpanUtils extends com.jh.qgp.utils.SpanUtils {

    /**
     * Private, so instances come only from with().
     */
    private SpanUtils(TextView textView) {
        super(textView);
    }

    public static SpanUtils with(TextView textView) {
        return new SpanUtils(textView);
    }

    /**
     * Each override answers this type so the chain keeps it. A call not overridden here answers
     * the parent's type, and later calls see only the parent's methods.
     */
    @Override
    public SpanUtils append(CharSequence text) {
        super.append(text);
        return this;
    }

    @Override
    public SpanUtils setForegroundColor(int color) {
        super.setForegroundColor(color);
        return this;
    }

    @Override
    public SpanUtils setFontSize(int size, boolean isDp) {
        super.setFontSize(size, isDp);
        return this;
    }
}
