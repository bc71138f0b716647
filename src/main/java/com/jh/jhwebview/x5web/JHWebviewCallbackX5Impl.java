package com.jh.jhwebview.x5web;

import android.graphics.Bitmap;
import com.tencent.smtt.sdk.WebView;

/** An X5 web view callback that does nothing: callers override what they need. */
public class JHWebviewCallbackX5Impl implements IJHX5WebviewCallback {
    /**
     * Every answer here is the neutral one: false from both boolean methods, and nothing done on
     * the events.
     */
    @Override
    public boolean addJavascriptInterface() {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    /**
     * The empty bodies let a subclass override only the events it needs.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onLoadResource(WebView view, String url) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    }
}
