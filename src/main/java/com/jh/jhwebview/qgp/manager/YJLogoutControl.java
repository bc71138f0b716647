package com.jh.jhwebview.qgp.manager;

import android.app.Activity;
import android.webkit.WebView;

import com.jh.common.login.ILoginService;
import com.jh.jhwebview.dto.IBusinessDeal;

/** The page's "YJLoginOutFuction" call: the user logs out of the app, as the web view's log-out address does. */
public class YJLogoutControl implements IBusinessDeal {
    public YJLogoutControl(WebView webView) {
    }

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // Logs out at once with no confirming and no answer to the page. What logout does further
        // is up to ILoginService.
        ILoginService.getIntance().logout(activity);
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
