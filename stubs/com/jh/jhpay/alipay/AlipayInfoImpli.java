package com.jh.jhpay.alipay;

/**
 * Stand-in (the pay library, see EasyPay): the Alipay order string that the pay server made.
 */
public class AlipayInfoImpli {
    private String orderInfo;

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
