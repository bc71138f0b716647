package com.jh.common.messagecenter.notification.unusedforlongtime;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Records when the app was last opened, for the reminder after a long time unused.
 */
public class UnusedForLongTimeService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        getSharedPreferences("unusedForLongTime", MODE_PRIVATE).edit()
                .putLong("lastOpen", System.currentTimeMillis()).apply();
        // stopSelf(startId) stops the service only if no later start has come in.
        stopSelf(startId);
        // Not restarted after the process is killed, so a lost record waits for the next start.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
