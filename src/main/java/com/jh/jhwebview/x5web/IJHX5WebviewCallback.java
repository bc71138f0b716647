package com.jh.jhwebview.x5web;

import android.graphics.Bitmap;
import com.tencent.smtt.sdk.WebView;

/** Told of what happens in the X5 web view: pages starting and finishing, titles, errors. */
public interface IJHX5WebviewCallback {
    /**
     * Both boolean methods answer false in JHWebviewCallbackX5Impl, so a subclass overrides them
     * only to change that answer.
     */
    boolean addJavascriptInterface();

    boolean shouldOverrideUrlLoading(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onLoadResource(WebView view, String url);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedTitle(WebView view, String title);
}
