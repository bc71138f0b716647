/*
 * Handles a pay request coming from a web page. It parses the business JSON into order details,
 * opens the payment component for that order, and then loads the page's success or failure URL
 * into the hosting web view. The constructor records which of the two web view kinds hosts the
 * page, and the pay callbacks load the result URL into that one. Missing pay info and a missing
 * payment component each end in a toast rather than a pay attempt.
 */
package com.jh.jhwebview.qgp.payment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.jh.app.util.BaseToast;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.jhwebview.qgp.bean.NewShopPayInfoBean;
import com.jh.jhwebview.view.JHWebView;
import com.jh.jhwebview.x5web.JHX5WebView;
import com.jh.paymentcomponentinterface.callback.IOpenPayManager;
import com.jh.paymentcomponentinterface.callback.PayInfoCallBack;
import com.jh.util.GsonUtil;

public class PaymentNewControl implements IBusinessDeal {
    private Context mContext;
    private JHWebView jhWebView;
    private JHX5WebView jhx5WebView;

    /**
     * Any view that is not a JHWebView is cast to JHX5WebView, so the view passed in must be one
     * of these two kinds.
     */
    public PaymentNewControl(View view, Context context) {
        this.mContext = context;
        if (view instanceof JHWebView){
            jhWebView = (JHWebView) view;
        }else {
            jhx5WebView = (JHX5WebView) view;
        }

    }

    @Override
    public void onStart(final Activity activity, final String businessDate, String args) {
        // businessDate is a wrapper whose businessJson string is parsed a second time into the pay
        // info. A null wrapper skips that second parse and leads to the missing-info toast.
        WVBusinessDTO wvBusinessDTO = GsonUtil.parseMessage(businessDate, WVBusinessDTO.class);
        String jsonStr = wvBusinessDTO != null ? wvBusinessDTO.getBusinessJson() : null;
        final NewShopPayInfoBean newShopPayInfoBean = wvBusinessDTO != null ? GsonUtil.parseMessage(jsonStr, NewShopPayInfoBean.class) : null;
        if (newShopPayInfoBean != null) {
            // The payment implementation is looked up at run time by module and interface name; a
            // null result means it is not available.
            IOpenPayManager iOpenPayManager = (IOpenPayManager) ImplerControl.getInstance().getImpl("payment", "IOpenPayManager", null);
            if (iOpenPayManager != null) {
                // Maps the page's payClient code to the component's pay type: 10 becomes 1, 20
                // becomes 2, and any other value stays 0.
                int type = 0;
                if (newShopPayInfoBean.getPayClient() == 10) {
                    type = 1;
                } else if (newShopPayInfoBean.getPayClient() == 20) {
                    type = 2;
                }
                // mContext, not the activity argument, is cast to Activity here, so the
                // constructor's context must be an Activity.
                iOpenPayManager.openPayManager((Activity) mContext, newShopPayInfoBean.getOrderId(), type, new PayInfoCallBack() {
                    @Override
                    public void success() {
                        if (jhWebView != null) {
                            jhWebView.loadUrl(newShopPayInfoBean.getCallbackSuccessURL());
                        } else if (jhx5WebView != null) {
                            jhx5WebView.loadUrl(newShopPayInfoBean.getCallbackSuccessURL());
                        }
                    }

                    @Override
                    public void failed(int i, String s) {
                        BaseToast.getInstance(mContext, s).show();
                        if (jhWebView != null) {
                            jhWebView.loadUrl(newShopPayInfoBean.getCallbackFailURL());
                        } else if (jhx5WebView != null) {
                            jhx5WebView.loadUrl(newShopPayInfoBean.getCallbackFailURL());
                        }
                    }

                    @Override
                    public void cancel() {
                        BaseToast.getInstance(mContext, "支付取消").show();
                    }
                });
            } else {
                BaseToast.getInstance(mContext, "未找到支付组件").show();
            }
        } else {
            BaseToast.getInstance(mContext, "支付信息缺失").show();
        }
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onBack() {

    }
}
