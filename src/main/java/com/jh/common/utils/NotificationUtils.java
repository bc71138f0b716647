/*
 * Notification and push helpers: device checks that decide whether to show or start push handling
 * tied to optional push classes, a delayed handler that parses and logs a push payload, and
 * builders that attach an Android O notification channel. getNotification creates the channel
 * whose id is the app id, and setChannel falls back to that same id when no channel is given, so
 * the two must stay in step.
 */
package com.jh.common.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.jh.common.app.application.AppSystem;
import com.jh.common.messagecenter.model.PackageData;
import com.jh.util.DeviceUtils;
import com.jh.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class NotificationUtils {
    private final static String YJTestAppId = "YOUR_TEST_APP_ID";
    private final static String YJZZZZAppId = "YOUR_APP_ID";
    /**
     * Public flag for callers to set and read; nothing in this class reads it.
     */
    public static boolean initActivityStarted = false;
    public static boolean isShow(String clientType) {
        Class hwpushappcls=null;
        Class mipushappcls=null;
        // Both lookups share one try block: if the first class is missing, the second lookup never
        // runs and mipushappcls stays null as well.
        try {
            hwpushappcls=Class.forName("com.pelmedor.hwpush.HwPushApp");
            mipushappcls=Class.forName("com.pelmedor.mipush.MiPushApp");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Returns false only for clientType "1" on a device that passes the matching UI check and
        // has the matching push class loaded; every other combination returns true.
        if("1".equals(clientType)&& DeviceUtils.isHWUI()&&hwpushappcls!=null)
            return false;
        if("1".equals(clientType)&& DeviceUtils.isMIUI()&&mipushappcls!=null)
            return false;
        return  true;

    }
    /**
     * Returns true only when both push classes load and the HWUI check passes; a missing class
     * returns false.
     */
    public static boolean isStart() {
        Class mipushappcls=null;
        try {
            Class.forName("com.pelmedor.hwpush.HwPushApp");
            mipushappcls=Class.forName("com.pelmedor.mipush.MiPushApp");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        if(DeviceUtils.isHWUI()&&mipushappcls!=null)
            return true;
        DeviceUtils.isMIUI();
        return  false;

    }
    /*
 * 打印第三方推送标准格式消息
 *
 **/
    public static void parsingOfflineMessagees_ThirdPartyPlatform(String getMessage, long delayInMillis) {
        final String msg = getMessage;
        //延时后再处理
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("NotificationUtils","--------msg:"+msg);
                try {
                    PackageData packageData = GsonUtil.parseMessage(msg,
                            PackageData.class);
                    String appIds = packageData.getAppid();
                    List<String> msgids = new ArrayList<String>();
                    msgids.add(packageData.getMsgid());
                    List<String> msuserids = new ArrayList<String>();
                    List<String> mshistorys = new ArrayList<String>();
                    //对消息内容进行日志打印
                    Log.i("NotificationUtils_yj","msg--"+packageData.getMsg()
                    );
                } catch (Exception e) {
                    Log.e("NotificationUtils","---e:"+e.toString());
                }
            }
        }, delayInMillis);

    }
    public static Notification getNotification( Context context) {
        Notification notification = null;
        final String id = AppSystem.getInstance().getAppId();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the app id and importance is minimal; creating a channel with an
            // id that already exists does not add a second one, so this can run on every call.
            NotificationChannel channel = new NotificationChannel(id,"AppNotice", NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(context)
                    .setChannelId(id);
            notification = builder.build();
        }else {
            // Below Android O there are no channels, so a plain builder is used.
            Notification.Builder builder = new Notification.Builder(context);
            notification = builder.build();
        }
        return notification;
    }

    public static boolean checkApi_O() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
    /**
     * Does nothing below Android O; a null or empty channelId falls back to the app id, the
     * channel created by getNotification.
     */
    public static void setChannel(Notification.Builder builder,String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(TextUtils.isEmpty(channelId)) {
                builder.setChannelId(AppSystem.getInstance().getAppId());
            }else {
                builder.setChannelId(channelId);
            }

        }
    }
}
