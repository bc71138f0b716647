package com.jh.jhwebview.controller.userinfo;

import android.app.Activity;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.event.WebEvent;
import com.jh.util.GsonUtil;

import java.util.HashMap;
import java.util.Map;

/** The page's "getUserInfo" call: the page gets the logged-in user (id, account, name, app) in its getUserInfo; empty when no one is logged in. */
public class UserInfoController implements IBusinessDeal {

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // callBack is pasted into the script as it stands, so the page's own expression is
        // evaluated there.
        WebEvent.post("javascript:getUserInfo(" + GsonUtil.format(userInfo()) + "," + callBack + ")");
    }

    /** The logged-in user as pages get it; empty when no one is logged in. */
    public static Map<String, String> userInfo() {
        Map<String, String> info = new HashMap<String, String>();
        // When no one is logged in, the map stays empty and none of the user's data is read.
        if (ILoginService.getIntance().isUserLogin()) {
            // Pages read these key names. A HashMap keeps them in no fixed order.
            info.put("userId", ContextDTO.getCurrentUserId());
            info.put("account", ILoginService.getIntance().getAccount());
            info.put("userName", ContextDTO.getUserName());
            info.put("appId", AppSystem.getInstance().getAppId());
        }
        return info;
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
