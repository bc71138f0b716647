package com.jh.jhwebview.x5web;

import com.tencent.smtt.sdk.WebView;
import com.jh.jhwebview.oabusiness.oalogin.CheckUpdateControl;

/** The X5 page's "checkUpgradeFuction" call: the app's version check, as in the plain web view. */
public class CheckUpdateX5Control extends CheckUpdateControl {
    /**
     * The version check itself does not receive the X5 web view.
     */
    public CheckUpdateX5Control(WebView webView) {
        super(null);
    }
}
