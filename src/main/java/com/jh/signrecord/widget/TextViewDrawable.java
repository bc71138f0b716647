package com.jh.signrecord.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text of the sign-in watermark with its icon drawn beside it.
 */
public class TextViewDrawable extends TextView {
    public TextViewDrawable(Context context) {
        super(context);
    }

    /**
     * Needed to inflate it from a layout.
     */
    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
