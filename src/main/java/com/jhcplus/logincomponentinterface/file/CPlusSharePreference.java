package com.jhcplus.logincomponentinterface.file;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The C+ login's saved account and its encrypted password.
 */
public class CPlusSharePreference {
    private static CPlusSharePreference instance;
    private SharedPreferences preferences;

    private CPlusSharePreference(Context context) {
        // Uses the application context, so the instance kept for the whole process does not hold
        // on to the caller's activity.
        preferences = context.getApplicationContext().getSharedPreferences("CPlusSharePreference", Context.MODE_PRIVATE);
    }

    /**
     * The first caller's context picks the file, and later contexts are ignored.
     */
    public static synchronized CPlusSharePreference getInstance(Context context) {
        if (instance == null) {
            instance = new CPlusSharePreference(context);
        }
        return instance;
    }

    public String getLoginAccount() {
        // Empty string when no account is saved.
        return preferences.getString("loginAccount", "");
    }

    public String getLoginPassEncrypt() {
        return preferences.getString("loginPassEncrypt", "");
    }
}
