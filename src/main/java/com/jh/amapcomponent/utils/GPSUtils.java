/*
 * Reports whether the GPS provider is enabled and opens the system location settings screen.
 */
package com.jh.amapcomponent.utils;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class GPSUtils {
	 // 判断GPS是否开启
    public static boolean isGPSEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as GPS being off.
        if (locationManager != null) {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return false;
    }

    // 打开GPS设置界面
    public static void openGPSSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // No new-task flag is set, so the context passed in should be an Activity.
        context.startActivity(intent);
    }
}
