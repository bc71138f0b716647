/*
 * Receives the location a web page reports, records whether web location is on, and always closes
 * the hosting activity. An empty payload stores false under isOpenWebLocation. Otherwise the
 * payload is saved through SharedPreferencesUtil.saveLocation and the flag is set to true, or to
 * false if saving throws.
 */
package com.jh.jhwebview.oabusiness.oalogin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.jh.common.login.SharedPreferencesUtil;
import com.jh.jhwebview.dto.IBusinessDeal;

public class WebLocationCallbackControl implements IBusinessDeal {

    @Override
    public void onStart(Activity context, String strJson, String lastPageId) {
        Log.e("weblocdebug", "location:===" + strJson + "!!!");
        SharedPreferences sharedPreferences = context.getSharedPreferences("isOpenWebLocation", Context.MODE_PRIVATE);
        if (TextUtils.isEmpty(strJson)) {
            // commit writes synchronously, so the flag is stored before the activity finishes.
            sharedPreferences.edit().putBoolean("isOpenWebLocation", false).commit();
            Log.e("weblocdebug", "定位关闭");
            context.finish();
            return;
        }
        try {
            SharedPreferencesUtil.getInstance().saveLocation(strJson);
            sharedPreferences.edit().putBoolean("isOpenWebLocation", true).commit();
        } catch (Exception e) {
            e.printStackTrace();
            sharedPreferences.edit().putBoolean("isOpenWebLocation", false).commit();
        } finally {
            Log.e("weblocdebug", "定位关闭");
            context.finish();
        }

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onBack() {

    }
}
