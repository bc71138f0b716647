package com.jh.common.messagecenter.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Tells whether a service or a process of the app is running.
 */
public class RunningUtil {

    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // On Android 8.0 and later this lists only the app's own services.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                // Compared with the full class name, so callers pass getName() and not the simple
                // name.
                if (service.service.getClassName().equals(serviceName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isProessRunning(Context context, String processName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // This may be null, and then no process counts as running.
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // An exact match, so a sub-process name must include its ':' suffix.
                if (process.processName.equals(processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
