package com.jh.publicintelligentsupersion.views.expandtab;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The popup of the expandable tabs and title menus: a PopupWindow over the given content view.
 */
public class PoPWindow extends PopupWindow {

    /**
     * With focusable true, the popup takes key events, such as back, away from the window beneath.
     */
    public PoPWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
