package com.jh.amapcomponent.supermap.mode.requset;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;

import java.io.Serializable;

/**
 * Fields that every map request carries: the app and the user. setDefeatData fills them with the
 * running app's id and the logged-in user's id.
 */
public class MapBaseRequest implements Serializable {
    private String AppId;
    private String UserId;

    /**
     * Reads both values when called. A request filled before login, and not filled again, keeps
     * the user id of that moment.
     */
    public void setDefeatData() {
        AppId = AppSystem.getInstance().getAppId();
        UserId = ContextDTO.getUserId();
    }

    public String getAppId() {
        return AppId;
    }

    public String getUserId() {
        return UserId;
    }
}
