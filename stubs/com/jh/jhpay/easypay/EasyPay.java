package com.jh.jhpay.easypay;

import android.app.Activity;

import com.jh.jhpay.alipay.AliPay;
import com.jh.jhpay.alipay.AlipayInfoImpli;
import com.jh.jhpay.easypay.callback.IPayCallback;
import com.jh.jhpay.wechatpay.wxpay.WXPay;
import com.jh.jhpay.wechatpay.wxpay.WXPayInfoImpli;

/**
 * Stand-in for the pay library (EasyPay, with its WeChat Pay and Alipay clients) that hands an
 * order to the WeChat or Alipay app, a billing service that is not rebuilt: no payment is made,
 * and each client answers as for an order that was not paid (see WXPay and AliPay).
 */
public class EasyPay {
    public static void pay(WXPay payWay, Activity activity, WXPayInfoImpli payInfo, IPayCallback callback) {
        payWay.pay(activity, payInfo, callback);
    }

    public static void pay(AliPay payWay, Activity activity, AlipayInfoImpli payInfo, IPayCallback callback) {
        payWay.pay(activity, payInfo, callback);
    }
}
