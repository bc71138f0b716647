package com.jh.precisecontrolcom.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog that shows the given view, as wide as asked.
 */
public class TemplateDialog extends Dialog {

    public TemplateDialog(Context context, View view, int width) {
        this(context, view, width, true);
    }

    public TemplateDialog(Context context, View view, int width, boolean cancelable) {
        super(context);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        setCancelable(cancelable);
        Window window = getWindow();
        if (window != null) {
            // A transparent window lets the given view's own background and corners show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // width is in pixels; the height follows the content.
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
