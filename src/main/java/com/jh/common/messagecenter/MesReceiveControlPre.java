package com.jh.common.messagecenter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether feedback answers and pushed messages are received, kept in the preferences.
 */
public class MesReceiveControlPre {
    private static MesReceiveControlPre instance;
    private SharedPreferences preferences;

    private MesReceiveControlPre(Context context) {
        // The application context is kept, so the singleton holds no activity alive.
        preferences = context.getApplicationContext().getSharedPreferences("MesReceiveControl", Context.MODE_PRIVATE);
    }

    /**
     * The first caller's context makes the instance, and contexts passed later are ignored.
     */
    public static synchronized MesReceiveControlPre getInstance(Context context) {
        if (instance == null) {
            instance = new MesReceiveControlPre(context);
        }
        return instance;
    }

    public void setFeedbackMessageEnable(boolean enable) {
        // apply writes in the background, but a read right after still sees the new value.
        preferences.edit().putBoolean("feedbackMessage", enable).apply();
    }

    public void setPushMessageEnable(boolean enable) {
        preferences.edit().putBoolean("pushMessage", enable).apply();
    }
}
