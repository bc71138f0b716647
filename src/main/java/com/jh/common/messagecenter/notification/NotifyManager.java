package com.jh.common.messagecenter.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Sets up the app's notification channel and whether pushed messages ring and flash.
 */
public class NotifyManager {
    /**
     * Used as both the channel id and its shown name.
     */
    public static final String CHANNEL_ID = "message";
    private static NotifyManager manager;
    private boolean soundAndLED = true;

    public static synchronized NotifyManager getManager() {
        if (manager == null) {
            manager = new NotifyManager();
        }
        return manager;
    }

    public void init(Context context) {
        // Channels exist only from Android 8.0; earlier versions need none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel with an id that already exists makes no second channel, so init
            // may run more than once.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public void setSoundAndLED(boolean soundAndLED) {
        this.soundAndLED = soundAndLED;
    }

}
