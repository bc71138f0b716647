/*
 * Launches a fixed external app when it is installed, and otherwise opens a download address
 * through ACTION_VIEW. The payload and business id are not read. isAppInstalled decides the branch
 * by asking PackageManager for the package's info.
 */
package com.jh.jhwebview.controller.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.jh.jhwebview.dto.IBusinessDeal;

public class StartCAKAppController implements IBusinessDeal {
    @Override
    public void onStart(Activity activity, String jsonData, String businessId) {
        // The target package is fixed here rather than taken from jsonData.
        String packageName = "com.jh.bjygcy_01";
        if (isAppInstalled(activity, packageName)) {
            // 启动APP
            Intent startAPP = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            // setFlags replaces any flags already on the launch intent; NEW_TASK together with
            // CLEAR_TASK starts the app in a fresh task, clearing activities already in that task.
            startAPP.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(startAPP);
        } else {//没有安装，跳转到下载地址
            // The address is handed to whichever app handles ACTION_VIEW for it, so the download
            // happens outside this app.
            Intent downloadIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://downloads.example/FileManage/GetFile?fileURL=APK/App.apk"));
            downloadIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(downloadIntent);
        }
    }
    // 通过 PackageInfo 来获取是否安装过
    private boolean isAppInstalled(Context context, String packageName) {
        // A null or empty name counts as not installed without querying PackageManager.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for an absent package; the exception is
            // printed and packageInfo stays null, so the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onDestory() {

    }
}
