package com.jh.paymentcomponent;

/**
 * The payment component's settings: the WeChat app id of the payment under way (the pay server
 * names it with each WeChat order).
 */
public class PaymentApp {
    private static String weiXinAppId;

    /**
     * Overwrites the earlier id; it is static, so the whole app shares it.
     */
    public static void setWeiXin_APPId(String appId) {
        weiXinAppId = appId;
    }
}
