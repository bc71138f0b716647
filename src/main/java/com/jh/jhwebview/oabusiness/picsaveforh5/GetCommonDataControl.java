package com.jh.jhwebview.oabusiness.picsaveforh5;

import android.app.Activity;
import android.webkit.WebView;

import com.jh.eventControler.EventControler;
import com.jh.jhwebview.controller.userinfo.UserInfoController;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.event.CommonDataEvent;
import com.jh.util.GsonUtil;

/** The page's "getCommonData" call: the page gets the logged-in user in its getCommonData. */
public class GetCommonDataControl implements IBusinessDeal {
    public GetCommonDataControl(WebView webView) {
    }

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // The user is read anew on each call, so the page sees whoever is logged in at that
        // moment.
        CommonDataEvent event = new CommonDataEvent();
        event.setJsToWeb("javascript:getCommonData(" + GsonUtil.format(UserInfoController.userInfo()) + "," + callBack + ")");
        // Unlike the version calls, the script goes out in a CommonDataEvent rather than through
        // WebEvent.post.
        EventControler.getDefault().post(event);
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
