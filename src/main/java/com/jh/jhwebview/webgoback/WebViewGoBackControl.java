package com.jh.jhwebview.webgoback;

import android.app.Activity;

import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.view.JHWebView;

/** The page's "goBackToNativePage" call: back to the app's own screen that opened the page. */
public class WebViewGoBackControl implements IBusinessDeal {
    private final JHWebView webView;

    public WebViewGoBackControl(JHWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // Leaves the page whatever history the web view holds. businessJson and callBack are not
        // read, so nothing is answered to the page.
        webView.goBackToNativePage();
    }

    /**
     * This control keeps no state beyond the web view, so back and destroy have nothing to undo.
     */
    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
