package com.jh.jhpay.getpayinfo.bean;

/**
 * Body of the confirm-pay request (Url.getPayInfoUrl): the order, its pay mode (10 WeChat, 20
 * Alipay) and the pay method.
 */
public class PayRequestBean {
    /**
     * There are no getters, so the fields leave only through field-based serialisation. Renaming
     * one changes its key.
     */
    private String orderId;
    /**
     * 10 is WeChat and 20 is Alipay, and this is sent as a number.
     */
    private int payMode;
    private int payMothed;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public void setPayMothed(int payMothed) {
        this.payMothed = payMothed;
    }
}
