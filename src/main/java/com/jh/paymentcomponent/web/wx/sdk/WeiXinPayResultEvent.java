package com.jh.paymentcomponent.web.wx.sdk;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat's answer to a payment, posted on the app's event bus (EventControler).
 */
public class WeiXinPayResultEvent {
    private final BaseResp resp;

    /**
     * Holds WeChat's BaseResp unchanged; the outcome is in its errCode.
     */
    public WeiXinPayResultEvent(BaseResp resp) {
        this.resp = resp;
    }

    public BaseResp getResp() {
        return resp;
    }
}
