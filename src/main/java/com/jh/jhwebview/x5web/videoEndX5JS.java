package com.jh.jhwebview.x5web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/** The X5 page's "_VideoEnabledWebView" object: the page tells that its video has ended, which leaves full screen. */
public class videoEndX5JS {
    private final VideoEnabledX5WebChromeClient chromeClient;

    public videoEndX5JS(VideoEnabledX5WebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @JavascriptInterface
    public void notifyVideoEnd() {
        // Script interface methods run on a background thread, so the view change is posted to the
        // main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                chromeClient.onHideCustomView();
            }
        });
    }
}
