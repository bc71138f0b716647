package com.jh.jhwebview.webgoback;

import android.app.Activity;

import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.view.JHWebView;

/** The page's "jhwebviewGoback" call, and the back key: the previous page, or the screen closes on the first. */
public class WebViewGoBackOrFinishControl implements IBusinessDeal {
    private final JHWebView webView;

    public WebViewGoBackOrFinishControl(JHWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // On the first page there is no history left to step back through, so the whole activity
        // closes. The page's arguments are not read.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }

    /**
     * Holds no state, so there is nothing to do on back or destroy.
     */
    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
