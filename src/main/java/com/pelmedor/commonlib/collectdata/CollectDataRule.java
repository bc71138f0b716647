package com.pelmedor.commonlib.collectdata;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;

/**
 * The common head of a collected event's description: "key:value" pairs joined by "|", to which
 * each collector appends its own pairs.
 */
public class CollectDataRule {

    public static String getCollectDescInfo(Context context) {
        AppSystem app = AppSystem.getInstance();
        String userId = ContextDTO.getCurrentUserId();
        // A null user id gives an empty value, "userid:" with nothing after it, not "userid:null".
        return "appid:" + app.getAppId() + "|version:" + app.getVersionName() + "|userid:" + (userId == null ? "" : userId);
    }
}
