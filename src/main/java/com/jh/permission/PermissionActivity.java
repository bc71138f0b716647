/*
 * Hosts a permission request for the shared PermissionManager from JHPermission. On creation, on a
 * new intent, and on permission or activity results, it hands itself or the result to that
 * manager. Its window takes no touches and has a translucent status bar. It switches to landscape
 * when the requesting screen was landscape.
 */
package com.jh.permission;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.jh.multidex.MultiDexApplication;
import com.jh.utils.ActivityCore;
import com.jh.utils.ActivityUtils;

/**
 * 权限申请
 */

public class PermissionActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On Android 8.0 (API 26), a translucent or floating activity that requests a fixed
        // orientation can throw. ActivityCore.fixOrientation therefore runs before super.onCreate,
        // and its result is only logged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && ActivityCore.isTranslucentOrFloating(this)) {
            boolean result = ActivityCore.fixOrientation(this);
            Log.e("PermissionActivity", "onCreate fixOrientation when Oreo, result = " + result);
        }
        super.onCreate(savedInstanceState);
        // Touches pass through this window to whatever lies beneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 判断当前Activity是否横屏
        if (JHPermission.getInstance(this).getAcpManager().getRequestActivityLandScape()
                && !ActivityUtils.isLandScape(this)) {
            // Follows the landscape flag that getInstance recorded from the requesting screen. On
            // API 26 with a translucent window, the override below drops this call.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // Runs only on a fresh start. After recreation, for example from the rotation above,
        // savedInstanceState is non-null, so the check is not started a second time.
        if (savedInstanceState == null) {
            // The first launch after a cold start clears the shared flag and uses the manager's
            // once-only rationale check. Every later launch uses the regular check.
            if (MultiDexApplication.isColdStart) {
                MultiDexApplication.isColdStart = false;
                JHPermission.getInstance(this).getAcpManager().checkRequestPermissionRationaleOnce(this);
            } else {
                JHPermission.getInstance(this).getAcpManager().checkRequestPermissionRationale(this);
            }
            Log.e("kkkkkk", "权限申请onCreate");
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Returning without calling super skips the orientation change entirely, including the
        // landscape request made in onCreate.
        if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O &&
                ActivityCore.isTranslucentOrFloating(this)) {
            Log.e("PermissionActivity" , "avoid calling setRequestedOrientation when Oreo.");
            return;
        }

        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("kkkkkk", "权限申请onNewIntent");
        // A running instance that receives a new intent repeats the check itself, because onCreate
        // does not run again.
        JHPermission.getInstance(this).getAcpManager().checkRequestPermissionRationale(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded unchanged to the shared manager, since this activity keeps no
        // request state of its own.
        JHPermission.getInstance(this).getAcpManager().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JHPermission.getInstance(this).getAcpManager().onActivityResult(requestCode, resultCode, data);
        Log.e("onActivityResult", "权限回调");
    }
}
