package com.jh.jhwebview.utils;

import com.jh.jhwebview.morebutton.MoreButtonControl;
import com.jh.jhwebview.x5web.JHX5WebView;

/** The X5 page's "setMoreButtonShowOrHidden" call, as MoreButtonControl. */
public class MoreButtonX5Control extends MoreButtonControl {
    public MoreButtonX5Control(JHX5WebView webView) {
        // The X5 view goes up unchanged; MoreButtonControl does the work.
        super(webView);
    }
}
