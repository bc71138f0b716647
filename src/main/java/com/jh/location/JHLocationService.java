package com.jh.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The location service; mDistance is the distance in metres after which a new position is taken.
 */
public class JHLocationService extends Service {
    /**
     * Static, so shared by every instance. It is 0 until something sets it.
     */
    public static int mDistance;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, only started.
        return null;
    }
}
