package com.jh.jhwebview.oabusiness.picsaveforh5;

import android.webkit.WebView;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "ToSelfCheckTastList" call: the self-check tasks. */
public class ToSelfCheckTastControl extends AbsentComponentControl {
    /**
     * The web view is not kept, and nothing here uses it.
     */
    public ToSelfCheckTastControl(WebView webView) {
    }
}
