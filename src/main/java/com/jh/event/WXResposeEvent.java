package com.jh.event;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信回到应用时的结果(分享, 登录, 小程序), 由 WXEntryActivity 发出
 */
public class WXResposeEvent {
    /**
     * Subscribers tell share, login and mini program results apart by the response's type.
     */
    private BaseResp resp;

    public BaseResp getResp() {
        return resp;
    }

    public void setResp(BaseResp resp) {
        this.resp = resp;
    }
}
