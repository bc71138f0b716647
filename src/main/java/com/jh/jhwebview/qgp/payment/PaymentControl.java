package com.jh.jhwebview.qgp.payment;

import android.view.View;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "payFunction" call: paying an order. */
public class PaymentControl extends AbsentComponentControl {
    public PaymentControl(View webView) {
    }
}
