package com.jh.jhwebview.interfaces;

import android.graphics.Bitmap;
import android.webkit.WebView;

/** Told of what happens in the web view: pages starting and finishing, titles, errors. */
public interface IJHWebviewCallback {
    /**
     * JHWebviewCallbackImpl answers false to both methods, so implementers that need either must
     * override it.
     */
    boolean addJavascriptInterface();

    boolean shouldOverrideUrlLoading(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onLoadResource(WebView view, String url);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedTitle(WebView view, String title);
}
