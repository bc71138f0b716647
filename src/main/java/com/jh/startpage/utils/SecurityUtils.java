/*
 * Detects a rooted device and offers a warning dialog for it. checkRoot and isRoot run the same
 * test: a ro.secure system property of "0" counts as rooted immediately. Otherwise, the result
 * depends on whether an su binary exists at one of a fixed set of paths. The class is a lazily
 * created singleton held in a nested holder class.
 */
package com.jh.startpage.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.File;
import java.lang.reflect.Method;

public class SecurityUtils {



    /**
     * The holder class is loaded only on the first getInstance call, which yields a single
     * instance without explicit locking.
     */
    private static class SingleHolder {
        public final static SecurityUtils INSTANCE = new SecurityUtils();
    }

    public static SecurityUtils getInstance() {
        return SingleHolder.INSTANCE;
    }

    private SecurityUtils() {
    }

    public boolean checkRoot() {
        if (getroSecureProp() == 0) {
            return true;
        } else {
            return isSUExist();
        }
    }

    /**
     * Continue runs the caller's listener, and cancel dismisses the dialog and finishes the given
     * activity; setCancelable(false) leaves these two buttons as the only way out.
     */
    public void showHitDialog(final Activity context, DialogInterface.OnClickListener confirm) {
        new AlertDialog.Builder(context)
                .setTitle("")
                .setMessage("当前设备已root，继续使用存在风险!")
                .setCancelable(false)
                .setPositiveButton("继续", confirm)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 关闭对话框
                        dialog.dismiss();
                        // 关闭当前Activity
                        context.finish();
                    }
                })
                .create()
                .show();
    }

    public boolean isRoot() {
        if (getroSecureProp() == 0) {
            return true;
        } else {
            return isSUExist();
        }
    }

    private boolean isSUExist() {
        String[] paths = {"/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"};
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 only for the exact string "0". A missing or unreadable property gives null from
     * getProperty and therefore 1; for example, "1" gives 1, so the su path check decides.
     */
    private int getroSecureProp() {
        int isRoot = 1; // 0表示已经ROOT，1表示没有ROOT
        String roSecureObj = getProperty("ro.secure");
        if (roSecureObj == null) {
            isRoot = 1;
        } else {
            if ("0".equals(roSecureObj)) {
                isRoot = 0;
            } else {
                isRoot = 1;
            }
        }
        return isRoot;
    }

    public String getProperty(String property) {
        String ret = null;
        try {
            // android.os.SystemProperties is not part of the public SDK, so it is reached by
            // reflection; any Throwable is swallowed, and the method returns null.
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            Method get = SystemProperties.getMethod("get", String.class);
            Object result = null;
            result = get.invoke(null, property);
            if (result != null) {
                ret = (String) result;
            }
        } catch (Throwable e) {
        }
        return ret;
    }
}
