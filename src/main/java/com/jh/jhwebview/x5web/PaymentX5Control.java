package com.jh.jhwebview.x5web;

import android.view.View;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The X5 page's "payFunction" call: paying an order. */
public class PaymentX5Control extends AbsentComponentControl {
    public PaymentX5Control(View webView) {
    }
}
