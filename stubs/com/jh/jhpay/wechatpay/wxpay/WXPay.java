package com.jh.jhpay.wechatpay.wxpay;

import android.app.Activity;

import com.jh.eventControler.EventControler;
import com.jh.jhpay.easypay.callback.IPayCallback;
import com.jh.paymentcomponent.web.wx.sdk.WeiXinPayResultEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Stand-in for WeChat Pay (the pay library's WeChat client, see EasyPay): the order goes to no
 * WeChat app. WeChat's answer comes back the way WeChat answers, a WeiXinPayResultEvent on the
 * app's event bus that the app hands to onResp; it is "not paid" (ERR_COMM) unless a test sets
 * another answer.
 */
public class WXPay {
    private static final WXPay INSTANCE = new WXPay();
    private static int answer = BaseResp.ErrCode.ERR_COMM;
    private IPayCallback callback;

    public static WXPay getInstance() {
        return INSTANCE;
    }

    /** For tests: the error code that WeChat answers with (BaseResp.ErrCode). */
    public static void setAnswer(int errCode) {
        answer = errCode;
    }

    public void pay(Activity activity, WXPayInfoImpli payInfo, IPayCallback callback) {
        this.callback = callback;
        PayResp resp = new PayResp();
        resp.errCode = answer;
        resp.errStr = answer == BaseResp.ErrCode.ERR_OK ? null : "未支付";
        // The answer is posted before pay returns; WeChat answers only after its app hands control
        // back.
        EventControler.getDefault().post(new WeiXinPayResultEvent(resp));
    }

    /** WeChat's answer: 0 paid, -2 cancelled by the user, anything else failed. */
    public void onResp(int errCode, String errStr) {
        if (callback == null) {
            return;
        }
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            callback.success();
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.cancel();
        } else {
            callback.failed(errCode, errStr);
        }
        callback = null;
    }
}
