package com.jh.jhwebview.x5web;

import android.app.Activity;

import com.jh.jhwebview.dto.IBusinessDeal;

/** The X5 page's "refreshFormData" call: the page loads again. */
public class WebViewTurnToFrushX5Control implements IBusinessDeal {
    private final JHX5WebView webView;

    public WebViewTurnToFrushX5Control(JHX5WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // Reloads the current address, so the page's script state starts over. No callback is sent
        // back.
        webView.reload();
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
