package com.jh.jhwebview.jsinterface;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.jh.jhwebview.webchromeclient.VideoEnabledWebChromeClient;

/** The page's "_VideoEnabledWebView" object: the page tells that its video has ended, which leaves full screen. */
public class videoEndJS {
    private final VideoEnabledWebChromeClient chromeClient;

    public videoEndJS(VideoEnabledWebChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @JavascriptInterface
    public void notifyVideoEnd() {
        // JavaScript calls arrive off the main thread, and leaving full screen changes views, so
        // the call is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                chromeClient.onHideCustomView();
            }
        });
    }
}
