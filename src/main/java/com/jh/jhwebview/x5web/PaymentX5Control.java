package com.jh.jhwebview.x5web;

import android.view.View;

import com.jh.jhwebview.qgp.payment.PaymentNewControl;

/**
 * The X5 page's "payFunction" call: paying an order through the payment component, in the form of
 * "jhNewPayFunction" (the tree names no other fields for it).
 */
public class PaymentX5Control extends PaymentNewControl {
    public PaymentX5Control(View webView) {
        // The context comes from the web view, so a null view fails here.
        super(webView, webView.getContext());
    }
}
