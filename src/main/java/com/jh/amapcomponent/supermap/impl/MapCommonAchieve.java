/*
 * Opens the common map screen from a menu id of the form "categoryId:menuName". A logged-in user
 * goes straight to the screen. Otherwise the server is asked whether this category needs login,
 * and the reply either starts login or opens the screen. startMapCommonActivityTwo does the actual
 * launch and parses the menu id again on its own.
 */
package com.jh.amapcomponent.supermap.impl;

import android.content.Context;
import android.content.Intent;

import com.jh.amapcomponent.supermap.api.HttpUrls;
import com.jh.amapcomponent.supermap.api.MapHttpUtil;
import com.jh.amapcomponent.supermap.mode.MapCommonStartParm;
import com.jh.amapcomponent.supermap.mode.requset.CategoryRequest;
import com.jh.amapcomponent.supermap.mode.requset.CheckLoginRequest;
import com.jh.amapcomponent.supermap.mode.response.CategoryMapData;
import com.jh.amapcomponent.supermap.mode.response.CheckLoginData;
import com.jh.amapcomponent.supermap.ui.MapCommonActivity;
import com.jh.amapcomponent.supermap.utils.ParamUtils;
import com.jh.amapcomponent.supermap.utils.ProgressDialogUtils;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.LoginManagerUtil;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class MapCommonAchieve {
    public void startMapCommonActivity(Context mContext, String menuId) {
        MapCommonStartParm startParm = new MapCommonStartParm();
        // menuId must not be null. Without a colon the category id and menu name stay unset, and
        // "12:Roads" gives category "12" and menu "Roads".
        if(menuId.contains(":")){
            String menuArr[] = menuId.split(":");
            startParm.setCategoryId(menuArr[0]);
            startParm.setMenuName(menuArr[1]);
        }

        if (ILoginService.getIntance().isUserLogin()) {
            startMapCommonActivityTwo(mContext, menuId);
        } else {
            // A loading dialog covers the login check and is dismissed in both callbacks.
            ProgressDialog progressDialog = ProgressDialogUtils.getDialog(mContext, "加载中...");
            progressDialog.show();
            CheckLoginRequest checkLoginRequest = new CheckLoginRequest();
            checkLoginRequest.setMapCategoryId(startParm.getCategoryId());
            checkLoginRequest.setOrgId(ParamUtils.getOrgId());
            checkLoginRequest.setDefeatData();
            HttpRequestUtils.postHttpData(checkLoginRequest, HttpUrls.GetIsNeedLogin(), new ICallBack() {
                @Override
                public void success(Object result) {
                    progressDialog.dismiss();
                    if(result != null){
                        CheckLoginData checkLoginData = (CheckLoginData) result;
                        // A true content flag means this category requires login, so the login
                        // flow starts instead of the map.
                        if(checkLoginData.isContent()){
                            LoginManagerUtil.getInstance().startLogin(mContext);
                        }else{
                            startMapCommonActivityTwo(mContext, menuId);
                        }
                    }
                }

                @Override
                public void fail(String errorCode, boolean isNetworkFail) {
                    // On failure the dialog is closed and no screen is opened.
                    progressDialog.dismiss();
                }
            },CheckLoginData.class);
        }
    }

    public void startMapCommonActivityTwo(Context mContext, String menuId) {
        MapCommonStartParm startParm = new MapCommonStartParm();
        if(menuId.contains(":")){
            String menuArr[] = menuId.split(":");
            startParm.setCategoryId(menuArr[0]);
            startParm.setMenuName(menuArr[1]);
        }
        // The parameters are rebuilt from menuId because the one made by the caller is not passed
        // in.
        MapCommonActivity.startMapCommonActivity(mContext,startParm);
    }

    private void getCategoryMap(Context context){
        // A user who is not logged in gets the login screen through the application context, and
        // no category request is sent.
        if (!ILoginService.getIntance().isUserLogin()) {
            //用户未登录，跳转至登录界面
            Intent mIntent_login = new Intent(context, LoginActivity.class);
            AppSystem.getInstance().getContext().startActivity(mIntent_login);
            return;
        }

        ProgressDialog progressDialog = ProgressDialogUtils.getDialog(context, "加载中...");
        progressDialog.show();
        CategoryRequest categoryRequest =new CategoryRequest();
        MapHttpUtil.getHttpData(categoryRequest, HttpUrls.getCategoryUrl(), new com.jh.amapcomponent.supermap.api.callbacks.ICallBack() {
            @Override
            public void success(Object result) {

            }

            @Override
            public void fail(String errorCode, boolean isNetworkFail) {

            }
        }, CategoryMapData.class);

    }

}
