package com.jh.jhwebview.patrol;

import android.app.Activity;

import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.view.JHWebView;

/** The page's "refreshFormData" call: the page loads again. */
public class WebViewTurnToFrushControl implements IBusinessDeal {
    private final JHWebView webView;

    public WebViewTurnToFrushControl(JHWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // Reloads whatever page the web view shows now. The page's data and callBack go unused.
        webView.reload();
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
