/*
 * Gives subclasses a login gate and a way to open an Activity by its class name. gotoActivity
 * first runs checkLogin, which starts the login flow and returns false when no user is logged in.
 * It then loads the class by reflection and starts it, showing a toast when the class cannot be
 * found.
 */
package com.jh.amapcomponent.supermap.utils;

import android.content.Context;
import android.content.Intent;

import com.jh.app.util.BaseToast;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginManagerUtil;

/**
 * 基础反射对象 需要用到反射的类继承此类
 */
public class BaseReflection {
    /************************************************************ 反射调用Activity ****************************************************************/
    /**
     * 检查是否已登录，未登录时跳转登录
     *
     * @param context
     * @return 是否已登录
     */
    protected boolean checkLogin(final Context context) {
        if (ILoginService.getIntance().isUserLogin()) {
            return true;
        }
        // Only starts the login flow; the caller must stop here, since this returns false at once
        // without waiting for the result.
        LoginManagerUtil.getInstance().startLogin(context);
        return false;
    }

    /**
     * 通过反射跳转Activity
     *
     * @param context
     * @param subClass Activity全路径类名
     */
    protected void gotoActivity(final Context context, String subClass) {
        if (!checkLogin(context)) { //检查登陆
            return;
        }
        Class<?> classActivity;
        try {
            // subClass must be non-null, because trim is called on it; surrounding spaces are
            // removed before lookup.
            classActivity = Class.forName(subClass.trim());
            if (classActivity != null) {
                Intent intent = new Intent(context, classActivity);
                context.startActivity(intent);
            } else {
                BaseToast.getInstance(context, "不支持此功能!").show();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            BaseToast.getInstance(context, "不支持此功能!").show();
        }
    }

}
