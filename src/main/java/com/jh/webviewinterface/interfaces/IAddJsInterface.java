package com.jh.webviewinterface.interfaces;

import android.webkit.WebView;

/** Adds its JavaScript interfaces to each web view that the app opens. */
public interface IAddJsInterface {
    /**
     * For Android's own WebView; the X5 web view is served by IAddJsX5Interface.
     */
    void addJavascriptInterface(WebView webView);
}
