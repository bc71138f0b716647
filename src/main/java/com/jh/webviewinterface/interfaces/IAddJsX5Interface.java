package com.jh.webviewinterface.interfaces;

import com.tencent.smtt.sdk.WebView;

/** Adds its JavaScript interfaces to each X5 web view that the app opens. */
public interface IAddJsX5Interface {
    /**
     * Takes the X5 WebView, not Android's; IAddJsInterface serves the Android one.
     */
    void addJavascriptInterface(WebView webView);
}
