package com.jh.common.login.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One box of the code input (CodeView): shows one character of the code.
 */
public class CodeItemView extends TextView {

    /**
     * Text size is in sp and the stroke in pixels, so the box line stays 2 px wide on every screen
     * density.
     */
    public CodeItemView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(20);
        setTextColor(Color.BLACK);
        GradientDrawable box = new GradientDrawable();
        box.setStroke(2, Color.GRAY);
        setBackground(box);
    }

    /** Its size, with the gaps to its left and right neighbours. */
    public void setLayoutParam(int width, int height, int leftMargin, int rightMargin) {
        // These are LinearLayout params, so the size and margins only take effect when the box
        // sits in a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        params.leftMargin = leftMargin;
        params.rightMargin = rightMargin;
        setLayoutParams(params);
    }
}
