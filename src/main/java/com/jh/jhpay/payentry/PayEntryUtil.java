package com.jh.jhpay.payentry;

import android.app.Activity;

import com.jh.jhpay.bean.PayModeInfoBean;
import com.jh.jhpay.getpayinfo.bean.PayRequestBean;
import com.jh.jhpay.getpayinfo.network.PayHttpUtils;
import com.jh.jhpay.net.Conf;
import com.jh.paymentcomponentinterface.callback.PayInfoCallBack;
import com.jh.qgp.network.helper.NetWorkGetHelper;
import com.jh.qgp.network.okhttp.response.GsonResponseHandler;

/**
 * Pays an order that comes without a pay mode: with the first of the order's pay modes (the one
 * that the pay mode screen chooses first), once the token is refreshed.
 */
public class PayEntryUtil {
    /**
     * Asks for the order's pay modes; a network failure goes straight to payInfoCallBack.failed
     * with its status code and error.
     */
    public void PayEntryMet(final Activity activity, final String orderId, final PayInfoCallBack payInfoCallBack) {
        NetWorkGetHelper.getInstance().getJsonObject(Conf.getPayModeInfo(orderId), null)
                .enqueue(new GsonResponseHandler<PayModeInfoBean>() {
                    @Override
                    public void onFailure(int statusCode, String error) {
                        payInfoCallBack.failed(statusCode, error);
                    }

                    @Override
                    public void onSuccess(int statusCode, PayModeInfoBean response) {
                        // A missing or empty mode list fails with -102, and no pay request is
                        // built or sent.
                        if (response.getData() == null || response.getData().isEmpty()) {
                            payInfoCallBack.failed(-102, "未找到支付方式");
                            return;
                        }
                        // As OpenPayManager: mode 10 is WeChat (type 1), any other Alipay (type 2).
                        int payModeType = response.getData().get(0).getPaymentMode() == 10 ? 1 : 2;
                        PayRequestBean payRequestBean = new PayRequestBean();
                        payRequestBean.setOrderId(orderId);
                        // The method is always 20; the pay mode maps the type back, so WeChat
                        // sends 10 and any other mode (say 30) sends 20.
                        payRequestBean.setPayMothed(20);
                        payRequestBean.setPayMode(payModeType == 1 ? 10 : 20);
                        new PayHttpUtils().getRefreshTokenMet(activity, payRequestBean, payModeType, payInfoCallBack);
                    }
                });
    }
}
