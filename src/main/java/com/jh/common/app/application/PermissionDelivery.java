/*
 * Checks runtime permissions through ContextCompat and delays permission-request work through
 * ThrottleTask.
 */
package com.jh.common.app.application;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 处理权限请求，做防抖动处理
 */
public class PermissionDelivery {
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Returns true as soon as any listed permission is denied. An empty array returns false.
     */
    public static boolean lacksPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }

    private static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    public static void requestPermission(Runnable r) {
        // Each call builds a new ThrottleTask, so the runnable runs on that task's timer thread
        // about 200 ms later, not on the caller's thread.
        ThrottleTask.build(r, 200L).run();
    }
}
