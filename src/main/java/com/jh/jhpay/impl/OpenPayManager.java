/*
 * Turns payment requests from the component interface into login checks, network requests and
 * screen launches. Both openPayManager variants first check login; a logged-out user is sent to
 * the login screen and the method returns without touching the callback. One variant hands the
 * order straight to PayEntryUtil, and the other builds a PayRequestBean for PayHttpUtils.
 * openPaymentCenter either opens the pay-mode screen or, for uiType 2, fetches pay-mode info by
 * order id and opens the status screen when the answer arrives, finishing the calling Activity
 * right away in both cases.
 */
package com.jh.jhpay.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jh.app.util.BaseToast;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.jhpay.bean.PayModeInfoBean;
import com.jh.jhpay.getpayinfo.bean.PayRequestBean;
import com.jh.jhpay.getpayinfo.network.PayHttpUtils;
import com.jh.jhpay.net.Conf;
import com.jh.jhpay.payentry.PayEntryUtil;
import com.jh.jhpay.ui.activitys.PayCodeScanInfoActivity;
import com.jh.jhpay.ui.activitys.PayCodeScanModeInfoActivity;
import com.jh.jhpay.ui.activitys.PayModeInfoActivity;
import com.jh.jhpay.ui.activitys.PayStatusActivity;
import com.jh.paymentcomponentinterface.callback.IOpenPayManager;
import com.jh.paymentcomponentinterface.callback.PayInfoCallBack;
import com.jh.qgp.network.helper.NetWorkGetHelper;
import com.jh.qgp.network.okhttp.response.GsonResponseHandler;

public class OpenPayManager implements IOpenPayManager {
    @Override
    public void openPayManager(Activity context, String orderId, PayInfoCallBack payInfoCallBack) {
        // When the user is logged out, no result reaches payInfoCallBack for this attempt; the
        // caller only sees the login screen open.
        if (!ILoginService.getIntance().isUserLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        new PayEntryUtil().PayEntryMet(context, orderId, payInfoCallBack);
    }
    @Override
    public void openPayManager(Activity context, String orderId, int payModeType, PayInfoCallBack payInfoCallBack) {
        if (!ILoginService.getIntance().isUserLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // Only mode types 1 and 2 pass. Any other value shows a toast and returns before a request
        // is built, and the callback is not called.
        if ((payModeType != 1) && (payModeType != 2)) {
            BaseToast.getInstance(context, "支付方式不正确").show();
            return;
        }
        PayRequestBean payRequestBean = new PayRequestBean();
        payRequestBean.setOrderId(orderId);
        // The pay method is fixed at 20 on this path, and the mode is mapped: payModeType 1 gives
        // pay mode 10, and payModeType 2 gives pay mode 20.
        payRequestBean.setPayMothed(20);
        if (1 == payModeType) {
            payRequestBean.setPayMode(10);
        } else {
            payRequestBean.setPayMode(20);
        }
        PayHttpUtils payUtil = new PayHttpUtils();
        // The raw payModeType goes along with the bean, so the request helper gets both the
        // caller's 1/2 value and the mapped mode.
        payUtil.getPayInfoMet(context, payRequestBean, payModeType, payInfoCallBack);
    }

    @Override
    public void openPaymentCenter(Context context, String shopId, String storeId, String tableNumber, int uiType, String orderId) {
        // A null or empty storeId or tableNumber is replaced with "" before any screen is opened;
        // shopId and orderId pass through unchanged.
        if (uiType == 1) {
            PayModeInfoActivity.openPayModeInfoActivity(context, shopId, (TextUtils.isEmpty(storeId) ? "" : storeId),
                    (TextUtils.isEmpty(tableNumber) ? "" : tableNumber), orderId);

        } else if (uiType == 2) {
            if (uiType == 2) {
                // The status screen opens only after the pay-mode request answers; see
                // getPayModelInfo.
                getPayModelInfo(context, shopId, storeId, tableNumber, uiType, orderId);
            } else {
                PayStatusActivity.openPayStatusActivity(context, shopId, (TextUtils.isEmpty(storeId) ? "" : storeId),
                        (TextUtils.isEmpty(tableNumber) ? "" : tableNumber), uiType, orderId, "", "", -1);
            }
        }
        ((Activity)context).finish();
    }

    @Override
    public void openPayCodeScanModeInfoActivity(Context context, String orderId, String shopId, String storeId){
        PayCodeScanModeInfoActivity.openPayCodeScanModeInfoActivity(context,orderId,shopId,storeId);
    }

    @Override
    public void openPayCodeScanInfoActivity(Context context,String orderId, String shopId, String storeId, String tableNumber,String price,int model,String pathSource,String iPurposeCode,String paymentId,String importantCancelUrl){
        PayCodeScanInfoActivity.openPayCodeScanInfoActivity(context,orderId,shopId,storeId,
                tableNumber,price,model,pathSource,iPurposeCode,paymentId,importantCancelUrl);
    }

    /**
     * Fetches pay-mode info for the order and opens PayStatusActivity on every outcome. Only the
     * link name, URL and seconds differ between outcomes. mContext is the Activity that
     * openPaymentCenter has already finished.
     */
    private void getPayModelInfo(final Context mContext, final String shopId, final String storeId, final String tableNumber, final int openUIType, final String orderId) {
        NetWorkGetHelper.getInstance().getJsonObject(
                Conf.getPayModeInfo(orderId),
                null)
                .enqueue(new GsonResponseHandler<PayModeInfoBean>() {

                    @Override
                    public void onFailure(int statusCode, String error) {
                        // On failure the status screen opens with no success link: empty name,
                        // empty URL and -1 seconds.
                        PayStatusActivity.openPayStatusActivity(mContext, shopId, (TextUtils.isEmpty(storeId) ? "" : storeId),
                                (TextUtils.isEmpty(tableNumber) ? "" : tableNumber), openUIType, orderId,
                                "", "", -1);
                    }

                    @Override
                    public void onSuccess(int statusCode, PayModeInfoBean response) {
                        // An empty success URL is treated like a failure and opens the same
                        // linkless screen. Otherwise the response's link name, URL and seconds are
                        // passed on.
                        if (TextUtils.isEmpty(response.getSuccessedUrl())) {
                            PayStatusActivity.openPayStatusActivity(mContext, shopId, (TextUtils.isEmpty(storeId) ? "" : storeId),
                                    (TextUtils.isEmpty(tableNumber) ? "" : tableNumber), openUIType, orderId,
                                    "", "", -1);
                        } else {
                            PayStatusActivity.openPayStatusActivity(mContext, shopId, (TextUtils.isEmpty(storeId) ? "" : storeId),
                                    (TextUtils.isEmpty(tableNumber) ? "" : tableNumber), openUIType, orderId,
                                    response.getSuccessedLinkName(), response.getSuccessedUrl(),
                                    response.getSuccessedLinkSeconds());
                        }
                    }

                });
    }
}
