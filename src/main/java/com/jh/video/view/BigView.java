package com.jh.video.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Shows a large picture read from a stream (the screen recording guide).
 */
public class BigView extends ImageView {
    /**
     * Both constructors only pass their arguments through; the second is the one used when
     * inflating from a layout.
     */
    public BigView(Context context) {
        super(context);
    }

    public BigView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(InputStream inputStream) {
        // The caller keeps and closes the stream. Data that cannot be decoded gives a null bitmap,
        // which leaves the view empty.
        setImageBitmap(BitmapFactory.decodeStream(inputStream));
    }
}
