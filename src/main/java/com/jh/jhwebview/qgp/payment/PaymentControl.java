package com.jh.jhwebview.qgp.payment;

import android.view.View;

/**
 * The page's "payFunction" call: paying an order through the payment component, in the form of
 * "jhNewPayFunction" (the tree names no other fields for it).
 */
public class PaymentControl extends PaymentNewControl {
    public PaymentControl(View webView) {
        // The web view's own context is passed on as the context of the payment control.
        super(webView, webView.getContext());
    }
}
