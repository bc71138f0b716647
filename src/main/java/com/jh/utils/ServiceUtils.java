package com.jh.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 启动服务: Android 8.0 起后台只能启动前台服务
 */
public class ServiceUtils {

    public static void startService(Context context, Intent intent) {
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The platform stops a foreground service that does not call startForeground soon
                // after it starts.
                context.startForegroundService(intent);
            }
        }
    }
}
