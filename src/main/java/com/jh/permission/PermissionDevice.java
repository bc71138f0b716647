package com.jh.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import java.util.Arrays;
import java.util.List;

/**
 * Permissions on devices whose makers answer the permission check with "granted" while the user
 * has switched the permission off: there the app-ops record decides too.
 */
public class PermissionDevice {
    private static final List<String> SPECIAL_MAKERS = Arrays.asList("xiaomi", "meizu", "oppo", "vivo");

    public static boolean isSpecialDevice() {
        // Compared in lowercase, so "Xiaomi" matches; a null maker counts as not special.
        return Build.MANUFACTURER != null && SPECIAL_MAKERS.contains(Build.MANUFACTURER.toLowerCase());
    }

    public static boolean checkCameraPermission(Context context) {
        return check(context, android.Manifest.permission.CAMERA);
    }

    public static boolean checkAudioPermission(Context context) {
        return check(context, android.Manifest.permission.RECORD_AUDIO);
    }

    public static boolean checkStoragePermission(Context context) {
        return check(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean checkLocationPermission(Context context) {
        return check(context, android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static boolean check(Context context, String permission) {
        // The plain permission check comes first; a denial there ends the test.
        if (context.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // This runs on every device: check never consults isSpecialDevice.
        String op = AppOpsManager.permissionToOp(permission);
        // A permission with no app-op has nothing more to check.
        if (op == null) {
            return true;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED passes; ignored, errored and default modes all count as denied.
        return appOps.checkOpNoThrow(op, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
