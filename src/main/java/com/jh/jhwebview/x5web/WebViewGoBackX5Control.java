package com.jh.jhwebview.x5web;

import android.app.Activity;

import com.jh.jhwebview.dto.IBusinessDeal;

/** The X5 page's "goBackToNativePage" call: back to the app's own screen that opened the page. */
public class WebViewGoBackX5Control implements IBusinessDeal {
    private final JHX5WebView webView;

    public WebViewGoBackX5Control(JHX5WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // Leaves the page whatever its history. businessJson and callBack are unused, so nothing
        // is answered to the page.
        webView.goBackToNativePage();
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
