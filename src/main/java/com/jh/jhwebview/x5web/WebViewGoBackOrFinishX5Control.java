package com.jh.jhwebview.x5web;

import android.app.Activity;

import com.jh.jhwebview.dto.IBusinessDeal;

/** The X5 page's "jhwebviewGoback" call, and the back key: the previous page, or the screen closes on the first. */
public class WebViewGoBackOrFinishX5Control implements IBusinessDeal {
    private final JHX5WebView webView;

    public WebViewGoBackOrFinishX5Control(JHX5WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // On the first page there is no history left, so the activity closes instead. The page's
        // arguments are ignored.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }

    /**
     * No state is kept, so there is nothing to release on back or destroy.
     */
    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
