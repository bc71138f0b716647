package com.jh.jhwebview.oabusiness.oalogin;

import android.webkit.WebView;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "checkUpgradeFuction" call: checking for a new version of the app. */
public class CheckUpdateControl extends AbsentComponentControl {
    public CheckUpdateControl(WebView webView) {
    }
}
