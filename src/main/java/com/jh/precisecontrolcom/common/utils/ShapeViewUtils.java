package com.jh.precisecontrolcom.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.jh.precisecontrolcom.selfexamination.utils.DeviceUtils;

public class ShapeViewUtils {

    /**
     * Gives the view a white background with rounded corners (radius in dp) and a grey border
     * (stroke width in dp).
     */
    public static void setViewShape(Context context, View view, int radiusDp, int strokeDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        // The sizes are converted from dp to pixels so the shape looks alike on every screen
        // density.
        drawable.setCornerRadius(DeviceUtils.dip2px(context, radiusDp));
        drawable.setStroke(DeviceUtils.dip2px(context, strokeDp), Color.parseColor("#E5E5E5"));
        // Replaces any background the view had before.
        view.setBackground(drawable);
    }
}
