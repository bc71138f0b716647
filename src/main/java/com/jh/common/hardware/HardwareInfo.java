package com.jh.common.hardware;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * 设备信息: 设备标识, 网卡地址, 屏幕分辨率
 */
public class HardwareInfo {
    private final Context context;

    public HardwareInfo(Context context) {
        // Only the application context is held, so this object keeps no screen alive.
        this.context = context.getApplicationContext();
    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint("HardwareIds")
    public String getMacAddress() {
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            // A missing Wi-Fi service, connection info or permission gives "".
            return info == null ? "" : info.getMacAddress();
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * 宽*高(像素)
     */
    public String getScreenResolution() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Follows the current orientation: a portrait "1080*1920" reads "1920*1080" in landscape.
        return dm.widthPixels + "*" + dm.heightPixels;
    }
}
