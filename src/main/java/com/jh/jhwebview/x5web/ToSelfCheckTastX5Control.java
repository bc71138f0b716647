package com.jh.jhwebview.x5web;

import com.tencent.smtt.sdk.WebView;
import com.jh.jhwebview.impl.AbsentComponentControl;

/** The X5 page's "ToSelfCheckTastList" call: the self-check tasks. */
public class ToSelfCheckTastX5Control extends AbsentComponentControl {
    /**
     * The web view is not kept; all handling is AbsentComponentControl's.
     */
    public ToSelfCheckTastX5Control(WebView webView) {
    }
}
