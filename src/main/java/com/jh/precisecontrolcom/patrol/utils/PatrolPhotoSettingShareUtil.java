package com.jh.precisecontrolcom.patrol.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The photo settings of the patrol screens (kept until the app starts again).
 */
public class PatrolPhotoSettingShareUtil {
    private static PatrolPhotoSettingShareUtil instance;
    private final SharedPreferences sp;

    private PatrolPhotoSettingShareUtil(Context context) {
        sp = context.getSharedPreferences("patrol_photo_setting", Context.MODE_PRIVATE);
    }

    public static synchronized PatrolPhotoSettingShareUtil getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, not the caller's, so the singleton does not hold on
            // to an activity.
            instance = new PatrolPhotoSettingShareUtil(context.getApplicationContext());
        }
        return instance;
    }

    public void clear() {
        // apply writes to disk in the background, but readers of these preferences see the cleared
        // values at once.
        sp.edit().clear().apply();
    }
}
