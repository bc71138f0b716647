package com.jh.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请管理: 已有的权限直接回调, 缺少的由透明的 PermissionActivity 向系统申请,
 * 结果回到这里再交给等待中的监听.
 */
public class PermissionManager {

    private static final int REQUEST_CODE_PERMISSION = 0x38;
    /** 透明的申请界面, 由它向系统申请 */
    static final String PERMISSION_ACTIVITY = "com.jh.permission.PermissionActivity";

    private final Context mContext;
    private PermissionOptions mOptions;
    private PermissionListener mListener;
    private final List<String> mDeniedPermissions = new ArrayList<>();
    private boolean mRequestActivityLandScape;
    private Activity mActivity;

    PermissionManager(Context context) {
        mContext = context;
    }

    public void setRequestActivityLandScape(boolean landScape) {
        mRequestActivityLandScape = landScape;
    }

    public boolean getRequestActivityLandScape() {
        return mRequestActivityLandScape;
    }

    synchronized void request(PermissionOptions options, PermissionListener listener) {
        mOptions = options;
        mListener = listener;
        mDeniedPermissions.clear();
        mDeniedPermissions.addAll(deniedOf(options.getPermissions()));
        if (mDeniedPermissions.isEmpty()) {
            grantedAll();
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(mContext, PERMISSION_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 冷启动后的第一次申请
     */
    synchronized void checkRequestPermissionRationaleOnce(Activity activity) {
        checkRequestPermissionRationale(activity);
    }

    /**
     * 由 PermissionActivity 调用, 向系统申请仍缺少的权限
     */
    synchronized void checkRequestPermissionRationale(Activity activity) {
        mActivity = activity;
        if (mOptions == null || mDeniedPermissions.isEmpty()) {
            finishActivity();
            return;
        }
        activity.requestPermissions(mDeniedPermissions.toArray(new String[0]), REQUEST_CODE_PERMISSION);
    }

    synchronized void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE_PERMISSION) {
            return;
        }
        List<String> denied = new ArrayList<>();
        if (permissions.length == 0) {
            denied.addAll(deniedOf(mDeniedPermissions.toArray(new String[0])));
        }
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            grantedAll();
        } else {
            PermissionListener listener = mListener;
            clear();
            if (listener != null) {
                listener.onDenied(denied);
            }
        }
        finishActivity();
    }

    synchronized void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 从设置页返回: 重新检查仍缺少的权限
        if (mOptions != null && mListener != null) {
            List<String> denied = deniedOf(mOptions.getPermissions());
            if (denied.isEmpty()) {
                grantedAll();
            } else {
                PermissionListener listener = mListener;
                clear();
                listener.onDenied(denied);
            }
            finishActivity();
        }
    }

    public boolean checkSelfPermission(String[] permissions) {
        return deniedOf(permissions).isEmpty();
    }

    public boolean checkSelfPermissionOnlyReturnResult(String[] permissions) {
        return deniedOf(permissions).isEmpty();
    }

    private List<String> deniedOf(String[] permissions) {
        List<String> denied = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        return denied;
    }

    private void grantedAll() {
        PermissionListener listener = mListener;
        clear();
        if (listener != null) {
            listener.onGranted();
        }
    }

    private void clear() {
        mOptions = null;
        mListener = null;
        mDeniedPermissions.clear();
    }

    private void finishActivity() {
        if (mActivity != null) {
            mActivity.finish();
            mActivity = null;
        }
    }
}
