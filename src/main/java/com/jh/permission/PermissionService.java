package com.jh.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Permission checks for code that runs outside a permission request.
 */
public class PermissionService {
    /** Whether the permission is granted to the app now. */
    public static boolean checkSelfPermissionState(Context context, String permission) {
        // Only PERMISSION_GRANTED counts; any other result, denied included, gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
