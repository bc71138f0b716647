package com.jh.jhwebview.utils;

import android.content.Context;

/** The app's version name, as pages ask for it. */
public class AppVersion {
    public static String name(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // A failed package lookup gives an empty string, not null.
            return "";
        }
    }
}
