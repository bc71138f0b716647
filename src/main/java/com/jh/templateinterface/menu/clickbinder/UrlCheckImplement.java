/*
 * Decides whether an http link asks to redirect to an in-app menu: both IsRedirect2JHMenu and
 * Redirect2JHMenuID must be present, and the first must equal "1". A passing check stores the menu
 * id, which getRedirectMenuId returns afterwards, so check must run first on the same instance.
 */
package com.jh.templateinterface.menu.clickbinder;

import android.net.Uri;
import android.text.TextUtils;

public class UrlCheckImplement implements UrlCheckAction {
    public static final String IS_HTTP = "http";
    public static final String IS_REDIRECT_MENU = "IsRedirect2JHMenu";
    public static final String REDIRECT_MENU_ID = "Redirect2JHMenuID";

    /**
     * Null until a check passes; a failing check leaves the previous value in place.
     */
    private String redirectMenuId;

    public String getRedirectMenuId() {
        return redirectMenuId;
    }

    @Override
    public boolean check(String url) {
        boolean isRedirect = false;
        if (!TextUtils.isEmpty(url)) {
            //判断协议 是否是 H5跳转
            if (url.startsWith(IS_HTTP)) {
                // 判断是否含有菜单重定向字段
                if (url.contains(IS_REDIRECT_MENU) && url.contains(REDIRECT_MENU_ID)) {
                    Uri url1 = Uri.parse(url.replace("#", ""));
                    String isRedirectVal = url1.getQueryParameter(IS_REDIRECT_MENU);
                    if (!TextUtils.isEmpty(isRedirectVal) && isRedirectVal.equals("1")) {
                        String redirectVal = url1.getQueryParameter(REDIRECT_MENU_ID);
                        redirectMenuId = redirectVal;
                        return true;
                    }
                }

            }
        }
        return isRedirect;
    }
}
