package com.jh.jhwebview.qgp.manager;

import android.webkit.WebView;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "YJLoginOutFuction" call: logging out of the shop. */
public class YJLogoutControl extends AbsentComponentControl {
    public YJLogoutControl(WebView webView) {
    }
}
