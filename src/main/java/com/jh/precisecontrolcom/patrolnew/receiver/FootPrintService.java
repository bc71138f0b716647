package com.jh.precisecontrolcom.patrolnew.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started when the app starts. This app records no footprints in the background, so the service
 * stops again at once.
 */
public class FootPrintService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stops only if no later start request has arrived. START_NOT_STICKY keeps the system from
        // restarting the service after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
