/*
 * Turns a list of Android permission names into one human-readable label string for display.
 * getTips walks the list in order, maps each known permission constant to a fixed label, and joins
 * the labels with the "、" separator. Related permissions share one label, so each label appears at
 * most once. The static getInstance accessor hands back an object whose only method keeps no state
 * between calls.
 */
package com.jh.permission;

import android.Manifest;
import android.text.TextUtils;

import java.util.List;

public class PermissionTips {

    private static PermissionTips permissionTips;

    /**
     * Returns the static field when it is set; otherwise it constructs and returns a new
     * PermissionTips.
     */
    public static PermissionTips getInstance() {
        if (permissionTips == null) {
            return new PermissionTips();
        } else {
            return permissionTips;
        }
    }

    /**
     * Calls names.size() directly, so a null list throws; an empty list or one with only unknown
     * names yields "".
     */
    public String getTips(List<String> names) {
        StringBuffer s = new StringBuffer("");

        for (int i = 0; i < names.size(); i++) {

            // Coarse and fine location share one label, and the contains check on the buffer stops
            // it from being appended twice.
            if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(names.get(i))
                    || Manifest.permission.ACCESS_FINE_LOCATION.equals(names.get(i))) {
                if (!s.toString().contains("定位")) {
                    s.append("定位" + "、");
                }
            } else if (Manifest.permission.RECEIVE_BOOT_COMPLETED.equals(names.get(i))) {
                if (!s.toString().contains("开机自动运行")) {
                    s.append("开机自动运行" + "、");
                }

            } else if (Manifest.permission.INTERNET.equals(names.get(i))) {
                if (!s.toString().contains("访问网络连接")) {
                    s.append("访问网络连接" + "、");
                }
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(names.get(i))
                    || Manifest.permission.READ_EXTERNAL_STORAGE.equals(names.get(i))) {
                if (!s.toString().contains("存储")) {
                    s.append("存储" + "、");
                }
            } else if (Manifest.permission.CHANGE_WIFI_STATE.equals(names.get(i))
                    || Manifest.permission.ACCESS_WIFI_STATE.equals(names.get(i))) {
                if (!s.toString().contains("WIFI")) {
                    s.append("WIFI" + "、");
                }
            } else if (Manifest.permission.MODIFY_AUDIO_SETTINGS.equals(names.get(i))) {
                if (!s.toString().contains("修改声音设置信息")) {
                    s.append("修改声音设置信息" + "、");
                }
            } else if (Manifest.permission.READ_PHONE_STATE.equals(names.get(i))) {
                if (!s.toString().contains("手机信息")) {
                    s.append("手机信息" + "、");
                }
            } else if (Manifest.permission.CALL_PHONE.equals(names.get(i))) {
                if (!s.toString().contains("拨打电话")) {
                    s.append("拨打电话" + "、");
                }
            } else if (Manifest.permission.READ_SMS.equals(names.get(i))) {
                if (!s.toString().contains("读取短信")) {
                    s.append("读取短信" + "、");
                }
            } else if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(names.get(i))) {
                if (!s.toString().contains("悬浮窗")) {
                    s.append("悬浮窗" + "、");
                }
            } else if (Manifest.permission.SEND_SMS.equals(names.get(i))) {
                if (!s.toString().contains("发送短信")) {
                    s.append("发送短信" + "、");
                }
            } else if (Manifest.permission.RECORD_AUDIO.equals(names.get(i))) {
                if (!s.toString().contains("录音")) {
                    s.append("录音" + "、");
                }
            } else if (Manifest.permission.WRITE_SETTINGS.equals(names.get(i))) {
                if (!s.toString().contains("修改系统设置")) {
                    s.append("修改系统设置" + "、");
                }
            } else if (Manifest.permission.INSTALL_SHORTCUT.equals(names.get(i))) {
                if (!s.toString().contains("桌面快捷方式")) {
                    s.append("桌面快捷方式" + "、");
                }
            } else if (Manifest.permission.CAMERA.equals(names.get(i))) {
                if (!s.toString().contains("相机")) {
                    s.append("相机" + "、");
                }
            } else if (Manifest.permission.READ_CONTACTS.equals(names.get(i))) {
                if (!s.toString().contains("读取联系人")) {
                    s.append("读取联系人" + "、");
                }
            } else if (Manifest.permission.NFC.equals(names.get(i))) {
                if (!s.toString().contains("NFC")) {
                    s.append("NFC" + "、");
                }
            }
        }
        // Example: [ACCESS_FINE_LOCATION, CAMERA, ACCESS_COARSE_LOCATION] builds "定位、相机、", which
        // the trim turns into "定位、相机".
        String tip = s.toString();
        // drop the trailing separator
        if (!TextUtils.isEmpty(tip)) {
            // Removing exactly one char works because every append ends with the single "、"
            // character.
            tip =tip.substring(0,tip.length()-1);
        }
        return tip;
    }
}
