package com.pelmedor.commonlib;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.jh.common.app.application.AppSystem;
import com.jh.gongchengnew.R;

/**
 * 消息提醒组件("MessageRemind")对 IMessageNotify 的实现: 用系统通知栏显示消息.
 */
public class MessageRemindNotify implements IMessageNotify {
    /**
     * Once created, a channel keeps its name and importance. A different id makes a new channel
     * and leaves this one in the system settings.
     */
    static final String CHANNEL_ID = "message_remind";

    @Override
    public void messageNotify(String code, String tip, int icon, String title, String content, Intent intent,
                              int notifyId, Uri sound, int soundDelay, int vibrateTime) {
        Context context = AppSystem.getInstance().getContext();
        // notifyId is also the request code, so each notification id has its own PendingIntent.
        // FLAG_UPDATE_CURRENT puts the newest intent's extras into the intent kept for that id.
        // With no intent, tapping opens nothing.
        PendingIntent pending = intent == null ? null : PendingIntent.getActivity(context, notifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notify(context, tip, icon, title, content, pending, notifyId, sound, vibrateTime);
    }

    @Override
    public void messageNotifyBroadcastReceiver(String code, String tip, int icon, String title, String content,
                                               Intent intent, int notifyId, Uri sound, int soundDelay, int vibrateTime) {
        Context context = AppSystem.getInstance().getContext();
        PendingIntent pending = intent == null ? null : PendingIntent.getBroadcast(context, notifyId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notify(context, tip, icon, title, content, pending, notifyId, sound, vibrateTime);
    }

    @Override
    public void cancelNotify() {
        manager(AppSystem.getInstance().getContext()).cancelAll();
    }

    private void notify(Context context, String tip, int icon, String title, String content, PendingIntent pending,
                        int notifyId, Uri sound, int vibrateTime) {
        NotificationManager manager = manager(context);
        // Channels exist from Android 8 on. This one is created once, on the first notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.message_remind_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setTicker(tip)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        if (pending != null) {
            builder.setContentIntent(pending);
        }
        // From Android 8 on, the channel's sound and vibration apply in place of the builder's.
        if (sound != null) {
            builder.setSound(sound);
        }
        if (vibrateTime > 0) {
            // Waits 0 ms, then vibrates for vibrateTime ms: 300 gives one 300 ms buzz.
            builder.setVibrate(new long[]{0, vibrateTime});
        }
        // A later call with the same notifyId replaces this notification.
        manager.notify(notifyId, builder.build());
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
