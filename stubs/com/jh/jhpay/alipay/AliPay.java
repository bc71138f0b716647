package com.jh.jhpay.alipay;

import android.app.Activity;

import com.jh.jhpay.easypay.callback.IPayCallback;

/**
 * Stand-in for Alipay (the pay library's Alipay client, see EasyPay): the order goes to no Alipay
 * app, which answers with its result status 4000, the order was not paid.
 */
public class AliPay {
    public void pay(Activity activity, AlipayInfoImpli payInfo, IPayCallback callback) {
        callback.failed(4000, "未支付");
    }
}
