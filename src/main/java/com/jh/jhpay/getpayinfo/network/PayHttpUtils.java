/*
 * Fetches payment parameters from a server and passes them to either a WeChat or an Alipay payment
 * flow, reporting the outcome through a PayInfoCallBack. For mode 1 (WeChat), getPayInfoMet
 * registers this object with EventControler before posting, so onEventMainThread can forward the
 * WeChat result to the WXPay singleton. It unregisters when the request fails, when the server
 * returns a nonzero code, or when the WeChat flow reports success, failure or cancel.
 * getRefreshTokenMet first obtains and saves a new token, then calls getPayInfoMet with the same
 * arguments.
 */
package com.jh.jhpay.getpayinfo.network;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.jh.common.dialog.ProgressDialog;
import com.jh.eventControler.EventControler;
import com.jh.jhpay.alipay.AliPay;
import com.jh.jhpay.alipay.AlipayInfoImpli;
import com.jh.jhpay.easypay.EasyPay;
import com.jh.jhpay.easypay.callback.IPayCallback;
import com.jh.jhpay.getpayinfo.address.Url;
import com.jh.jhpay.getpayinfo.bean.PayRequestBean;
import com.jh.jhpay.getpayinfo.bean.PayResponseBean;
import com.jh.jhpay.bean.RefreshTokenResponse;
import com.jh.jhpay.getpayinfo.requestheader.SetRequesParam;
import com.jh.jhpay.wechatpay.wxpay.WXPay;
import com.jh.jhpay.wechatpay.wxpay.WXPayInfoImpli;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.paymentcomponent.PaymentApp;
import com.jh.paymentcomponent.web.wx.sdk.WeiXinPayResultEvent;
import com.jh.paymentcomponentinterface.callback.PayInfoCallBack;
import com.jh.qgp.network.helper.NetWorkPostHelper;
import com.jh.qgp.network.okhttp.response.GsonResponseHandler;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 获取支付信息
 */
public class PayHttpUtils {

    private CommonHttpTask getPayInfoTask;
    private static ProgressDialog mProgressDialog;
    private static PayHttpUtils payHttpUtils;

    /**
     * post 请求获取支付信息
     */
    public void getPayInfoMet(final Activity mActivity, final PayRequestBean requestBean, final int payMode,
                              final PayInfoCallBack mPayInfoCallBack) {
        // Registering before the request is sent means this object is already listening when the
        // WeChat result event arrives. Alipay (mode 2) never registers.
        if (1 == payMode) {
            register();
        }
        final int prePayMode = payMode;
        NetWorkPostHelper.getInstance().postJsonObject(Url.getPayInfoUrl(),requestBean)
                .enqueue(new GsonResponseHandler<PayResponseBean>() {
            @Override
            public void onFailure(int statusCode, String error) {
                // Ends the mode-1 subscription, because no payment will start and no result event
                // will follow.
                if (1 == prePayMode) {
                    unRegister();
                }
                mPayInfoCallBack.failed(statusCode,error);
            }

            @Override
            public void onSuccess(int statusCode, PayResponseBean response) {

                // A code of 0 means the server returned pay parameters. Any other code goes to the
                // caller together with the server's message, or a fallback text when the message
                // is null.
                if (response.getCode() == 0) {
                    if (1 == prePayMode) {//微信支付
                        // Stores the WeChat app id from the response globally before paying; the
                        // same id is also put into the pay info below.
                        PaymentApp.setWeiXin_APPId(response.getData().getPayResult().getAppId());
                        // The singleton is used so that the instance starting the payment is the
                        // one onEventMainThread later hands the result to.
                        WXPay wxPayInstance = WXPay.getInstance();
                        WXPayInfoImpli wxPayInfoImpli = new WXPayInfoImpli();
                        wxPayInfoImpli.setTimestamp(response.getData().getPayResult().getTimeStamp());//时间戳
                        wxPayInfoImpli.setSign(response.getData().getPayResult().getSign());//签名
                        wxPayInfoImpli.setPrepayId(response.getData().getPayResult().getPrepay_id());//预支付回话标识
                        wxPayInfoImpli.setPartnerid(response.getData().getPayResult().getPartnerid());//商家id
                        wxPayInfoImpli.setAppid(response.getData().getPayResult().getAppId());//wxId
                        wxPayInfoImpli.setNonceStr(response.getData().getPayResult().getNonceStr());//随机串
                        wxPayInfoImpli.setPackageValue(response.getData().getPayResult().getPackageX());//扩展字段
                        // Each WeChat outcome is forwarded first and then ends the event
                        // subscription begun by register().
                        EasyPay.pay(wxPayInstance, mActivity, wxPayInfoImpli, new IPayCallback() {
                            @Override
                            public void success() {
                                mPayInfoCallBack.success();
                                unRegister();
                            }

                            @Override
                            public void failed(int code, String errorInfo) {
                                mPayInfoCallBack.failed(code,errorInfo);
                                unRegister();
                            }

                            @Override
                            public void cancel() {
                                mPayInfoCallBack.cancel();
                                unRegister();
                            }
                        });
                    } else if (2 == prePayMode) {//支付宝
                        // Alipay results come back through IPayCallback directly, so no event
                        // registration is involved here.
                        AliPay aliPayInstance = new AliPay();
                        AlipayInfoImpli alipayInfoImpli = new AlipayInfoImpli();
                        // The server's pay query string is passed through unchanged as the order
                        // info.
                        alipayInfoImpli.setOrderInfo(response.getData().getPayResult().getPayQueryString());
                        EasyPay.pay(aliPayInstance, mActivity, alipayInfoImpli, new IPayCallback() {
                            @Override
                            public void success() {
                                mPayInfoCallBack.success();
                            }

                            @Override
                            public void failed(int code, String errorInfo) {
                                mPayInfoCallBack.failed(code,errorInfo);
                            }

                            @Override
                            public void cancel() {
                                mPayInfoCallBack.cancel();
                            }
                        });
                    } else {
                        if (1 == prePayMode) {
                            unRegister();
                        }
                        // -102 marks a pay mode other than 1 or 2, for example 3. The server's
                        // message is preferred over the fallback text.
                        mPayInfoCallBack.failed(-102, response.getMessage()!=null?response.getMessage():"未找到支付方式");
                    }

                } else {
                    if (1 == prePayMode) {
                        unRegister();
                    }
                    mPayInfoCallBack.failed(response.getCode(),response.getMessage()!=null?response.getMessage():"参数不合法");
                }
            }

        });


    }


    /**
     * 刷新token后重新获取支付信息
     */
    public void getRefreshTokenMet(final Activity mActivity, final PayRequestBean requestBean, final int payMode,
                                   final PayInfoCallBack mPayInfoCallBack) {
        // Posts the refresh request built by SetRequesParam with its header settings; the callback
        // decides whether payment is retried.
        HttpRequestUtils.postHttpData(SetRequesParam.getRefreshReaquest(),
                SetRequesParam.getJHRequeHeaderstSetting(), Url.getRefreshTokenUrl(), new ICallBack<RefreshTokenResponse>() {

                    @Override
                    public void success(RefreshTokenResponse response) {
                        // A null body, or one without a token, counts as failure (-100), and no retry is made.
                        if (response != null && !TextUtils.isEmpty(response.getToken())) {
                            // The new token is saved first, and then the payment request is
                            // repeated once with the original arguments.
                            SetRequesParam.saveToken(response.getToken());
                            getPayInfoMet(mActivity, requestBean, payMode, mPayInfoCallBack);
                        } else {
                            mPayInfoCallBack.failed(-100,"网络异常");
                        }
                    }

                    @Override
                    public void fail(String error, boolean flag) {
                        // Any failure of the refresh call becomes -101, whatever error and flag
                        // contain.
                        mPayInfoCallBack.failed(-101,"登录信息已失效,请重试~");
                    }
                }, RefreshTokenResponse.class);
    }

    /**
     * Receives WeChat pay result events delivered while this object is registered. An event
     * without a response is dropped; otherwise its error code and text go to the WXPay singleton
     * that started the payment.
     */
    public void onEventMainThread(WeiXinPayResultEvent event) {
        Log.e("ttt", "微信支付回调1");
        BaseResp resp = event.getResp();
        if (resp == null) {
            return;
        }
        Log.e("ttt", "微信支付回调2");
        WXPay mWXPay = WXPay.getInstance();
        //通知mWXPay微信支付的结果
        mWXPay.onResp(resp.errCode, resp.errStr);
    }

    /**
     * Acts on this instance, so unregistering must happen on the same PayHttpUtils object that
     * registered.
     */
    private void unRegister(){
        EventControler.getDefault().unregister(this);
    }

    /**
     * Registers this instance so EventControler can deliver WeChat result events to
     * onEventMainThread.
     */
    private void register(){
        EventControler.getDefault().register(this);
    }
}
