package com.jh.jhpay.easypay.callback;

/**
 * Stand-in (the EasyPay pay library, see EasyPay): told how a payment ended.
 */
public interface IPayCallback {
    void success();

    void failed(int code, String errorInfo);

    void cancel();
}
