package com.jh.jhwebview.x5web;

import com.tencent.smtt.sdk.WebView;
import com.jh.jhwebview.impl.AbsentComponentControl;

/** The X5 page's "checkUpgradeFuction" call: checking for a new version of the app. */
public class CheckUpdateX5Control extends AbsentComponentControl {
    public CheckUpdateX5Control(WebView webView) {
    }
}
