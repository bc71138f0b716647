package com.jh.system.application;

import android.content.Context;

/**
 * The second holder of the application context, which the framework's system packages read.
 */
public class AppSystem {
    private static final AppSystem instance = new AppSystem();
    private Context context;

    public static AppSystem getInstance() {
        return instance;
    }

    /**
     * Must be called first. Until then getContext returns null and getPackageName throws a
     * NullPointerException.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    /**
     * The app id comes from the common AppSystem, not from this holder.
     */
    public String getAppId() {
        return com.jh.common.app.application.AppSystem.getInstance().getAppId();
    }
}
