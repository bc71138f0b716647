/*
 * Collects app, user, device, location, network and page organization details into an
 * AdsRequestBean, turns it into JSON with Gson, and passes it to the loaded page by calling the
 * JavaScript function setAdsInfo in the given web view. handleAdsInfo fills and sends the bean,
 * and it uses getLastAdCode to read the area code saved in the "last_location" preferences.
 */
package com.jh.jhwebview.qgp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.jhwebview.qgp.bean.AdsRequestBean;
import com.jh.jhwebview.view.JHWebView;
import com.jh.jhwebview.x5web.JHX5WebView;
import com.jh.netstate.NetStateUtils;

public class HandleAdsInfoUtils {

    public static void handleAdsInfo(View view, Context context) {
        AdsRequestBean adsRequestBean = new AdsRequestBean();
        adsRequestBean.setAppId(AppSystem.getInstance().getAppId());
        // The same app id fills both appId and fromAppId.
        adsRequestBean.setFromAppId(AppSystem.getInstance().getAppId());
        adsRequestBean.setUserId(ContextDTO.getUserId());
        // isAnon is the opposite of the login state, so a logged-in user sends false.
        adsRequestBean.setIsAnon(!ILoginService.getIntance().isUserLogin());
        adsRequestBean.setClientType("android");
        adsRequestBean.setAreaCode(getLastAdCode(context));
        adsRequestBean.setAppVersion(AppSystem.getInstance().getVersionName());
        adsRequestBean.setPhoneBrand(Build.BRAND);
        adsRequestBean.setPhoneModel(Build.MODEL);
        adsRequestBean.setDevice_model(Build.MODEL);
        adsRequestBean.setDevice_info(Build.VERSION.RELEASE);
        adsRequestBean.setAppVersionCode(AppSystem.getInstance().getVersionCode());

        adsRequestBean.setNativePaymentCenterEnabled(true);

        //设置网络类型
        String netType = NetStateUtils.GetNetworkType(context);
        // Maps the code string from NetStateUtils to a label, for example "1" becomes "WIFI" and
        // any code not listed becomes "未知".
        switch (netType) {
            case "-1":
                adsRequestBean.setNettype("网络异常");
                break;
            case "0":
                adsRequestBean.setNettype("无网络");
                break;
            case "2":
                adsRequestBean.setNettype("2G");
                break;
            case "3":
                adsRequestBean.setNettype("3G");
                break;
            case "1":
                adsRequestBean.setNettype("WIFI");
                break;
            case "4":
                adsRequestBean.setNettype("4G");
                break;
            default:
                adsRequestBean.setNettype("未知");
                break;
        }

        //设置组织和门店Id，为空时使用空Guid
        String orgId = JHSharedPreferencesUtils.init(
                AppSystem.getInstance().getContext()).getString("PageOrgId", "");
        String storeId = JHSharedPreferencesUtils.init(
                AppSystem.getInstance().getContext()).getString("PageStoreId", "");
        // An empty or missing id falls back to the all-zero GUID text.
        adsRequestBean.setOrgId(TextUtils.isEmpty(orgId) ? "00000000-0000-0000-0000-000000000000" : orgId);
        adsRequestBean.setStoreId(TextUtils.isEmpty(storeId) ? "00000000-0000-0000-0000-000000000000" : storeId);

        String adDatas = GsonUtils.toJson(adsRequestBean);
        // Any view that is not a JHWebView is cast to JHX5WebView, so callers must pass one of
        // these two types or the cast throws. The JSON is placed directly as the argument, so the
        // page receives it as an object literal.
        if (view instanceof JHWebView) {
            ((JHWebView) view).loadUrl("javascript:setAdsInfo(" + adDatas + ")");
        } else {
            ((JHX5WebView) view).loadUrl("javascript:setAdsInfo(" + adDatas + ")");
        }
    }

    private static String getLastAdCode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("last_location", Context.MODE_PRIVATE);
        String adCode = sharedPreferences.getString("adCode", "");
        // A saved code such as "110105" is returned as "3-110105". An empty code stays empty.
        if (!TextUtils.isEmpty(adCode)) {
            adCode = "3-" + adCode;
        }
        return adCode;
    }
}
