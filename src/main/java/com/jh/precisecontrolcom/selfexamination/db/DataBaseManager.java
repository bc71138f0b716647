package com.jh.precisecontrolcom.selfexamination.db;

import android.content.Context;

/**
 * Keeps the application context for the self-inspection data, set once when the app starts.
 */
public class DataBaseManager {
    private static DataBaseManager instance;
    private final Context context;

    private DataBaseManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first call stores a context. Later calls, even with another context, change
     * nothing.
     */
    public static synchronized void initializeInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so no screen is held for the life of the process.
            instance = new DataBaseManager(context.getApplicationContext());
        }
    }
}
