package com.jh.jhwebview.qgp.control;

import android.app.Activity;
import android.view.View;

import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.qgp.bean.DataCatchBean;

/** The page's "webProductsToNativeCache" call: the app keeps the page's products for the next page. */
public class NativeCacheDataControl implements IBusinessDeal {

    public NativeCacheDataControl(View webView) {
    }

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // The whole request is kept as sent, unparsed, replacing any earlier content. No answer
        // goes to the page.
        DataCatchBean.getInstance().setContentStr(businessJson);
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
