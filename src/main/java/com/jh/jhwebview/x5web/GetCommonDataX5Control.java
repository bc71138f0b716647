package com.jh.jhwebview.x5web;

import android.app.Activity;

import com.jh.eventControler.EventControler;
import com.jh.jhwebview.controller.userinfo.UserInfoController;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.event.CommonDataEvent;
import com.jh.util.GsonUtil;
import com.tencent.smtt.sdk.WebView;

/** The X5 page's "getCommonData" call: the page gets the logged-in user in its getCommonData. */
public class GetCommonDataX5Control implements IBusinessDeal {
    public GetCommonDataX5Control(WebView webView) {
    }

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        CommonDataEvent event = new CommonDataEvent();
        // callBack is inserted as raw script, not quoted. With callBack cb the page runs
        // javascript:getCommonData({user JSON},cb).
        event.setJsToWeb("javascript:getCommonData(" + GsonUtil.format(UserInfoController.userInfo()) + "," + callBack + ")");
        // This control holds no web view, so whoever listens for CommonDataEvent runs the script.
        EventControler.getDefault().post(event);
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
