/*
 * Builds JHRequestSettingParam objects whose header map carries JH-Token, JH-AppId and JH-ShopId,
 * and every one of them has throw401 turned on. The token comes either from the fourth "@@" field
 * of the stored login message or from the caller. The shop id comes from Utils, unless the caller
 * supplies a usable one.
 */
package com.jh.qgp.net;

import android.text.TextUtils;

import com.jh.common.login.SharedPreferencesUtil;
import com.jh.jhtool.netwok.JHRequestSettingParam;
import com.jh.qgp.utils.Utils;
import com.jh.system.application.AppSystem;

import java.text.SimpleDateFormat;
import java.util.HashMap;

/**
 * 设置网络请求头的参数类
 *
 */
public class SetRequestHeaderHelper {


    private static HashMap<String, String> getAddHttpHeader() {
        HashMap<String, String> add = new HashMap<String, String>();
        String token = "";
        try {
            // Any failure, such as a null or short token message, leaves the token empty, and the
            // JH-Token header is then left out.
            token = SharedPreferencesUtil.getInstance().getTokeMsg().split("@@")[3];
        }catch (Exception e){}
        if(!TextUtils.isEmpty(token)){
            add.put("JH-Token", token);
        }
        add.put("JH-AppId", AppSystem.getInstance().getAppId());
        add.put("JH-ShopId", Utils.getShopId());
        return add;
    }

    public static JHRequestSettingParam getJHRequestSetting(){
        JHRequestSettingParam setting = new JHRequestSettingParam();
        setting.setHeaderMap(getAddHttpHeader());
        // throw401 is set on every setting built here, and SmartCommonHttpTask copies it onto its
        // client.
        setting.setThrow401(true);
        return setting;
    }

    public static JHRequestSettingParam getJHRequestSetting(String token){
        JHRequestSettingParam setting = new JHRequestSettingParam();
        setting.setHeaderMap(getAddHttpHeader(token));
        setting.setThrow401(true);
        return setting;
    }

    public static JHRequestSettingParam getJHRequestSetting(String token,String shopId){
        JHRequestSettingParam setting = new JHRequestSettingParam();
        // The caller's shopId is used only when it is non-empty and not the all-zero GUID literal;
        // otherwise Utils.getShopId() fills the header.
        if(!TextUtils.isEmpty(shopId) && !"00000000-0000-0000-0000-000000000000".equals(shopId) ){
            setting.setHeaderMap(getAddHttpHeader(token, shopId));
        }else{
            setting.setHeaderMap(getAddHttpHeader(token));
        }
        setting.setThrow401(true);
        return setting;
    }

    private static HashMap<String, String> getAddHttpHeader(String token,String shopId) {
        HashMap<String, String> add = new HashMap<String, String>();
        // JH-Token is added only when the token is non-empty, while JH-AppId and JH-ShopId are
        // always put.
        if(!TextUtils.isEmpty(token)){
            add.put("JH-Token", token);
        }
        add.put("JH-AppId", AppSystem.getInstance().getAppId());
        add.put("JH-ShopId", shopId);
        return add;
    }

    private static HashMap<String, String> getAddHttpHeader(String token) {
        HashMap<String, String> add = new HashMap<String, String>();
        if(!TextUtils.isEmpty(token)){
            add.put("JH-Token", token);
        }
        add.put("JH-AppId", AppSystem.getInstance().getAppId());
        add.put("JH-ShopId", Utils.getShopId());
        return add;
    }

    private static String getTimeStamp() {
        SimpleDateFormat df = new SimpleDateFormat("MMdd");// 月日
        return "Agray" + df.format(System.currentTimeMillis());
    }

}
