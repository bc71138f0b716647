package com.jh.jhwebview.oabusiness.oalogin;

import android.app.Activity;
import android.webkit.WebView;

import com.jh.common.about.view.CheckUpdateView;
import com.jh.jhwebview.dto.IBusinessDeal;

/** The page's "checkUpgradeFuction" call: the app's version check, as about's update row makes it (CheckUpdateView). */
public class CheckUpdateControl implements IBusinessDeal {
    public CheckUpdateControl(WebView webView) {
    }

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // The page's data and callBack go unused, so this call sends the page no answer.
        new CheckUpdateView(activity).executUpdate(activity);
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
