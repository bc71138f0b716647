package com.jh.jhwebview.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jh.common.app.application.AppSystem;
import com.jh.jhwebview.location.LocationForWebDTO;
import com.jh.util.GsonUtil;

/** The last place that the pages got, and when it was found, kept between calls. */
public class WebviewSharepreferencesUtil {
    private static final String FILE = "jhwebview_location";
    private static final String LOCATION = "location";
    private static final String TIME = "time";
    private static WebviewSharepreferencesUtil instance;

    /**
     * Synchronized so two threads never build two instances.
     */
    public static synchronized WebviewSharepreferencesUtil getInstace() {
        if (instance == null) {
            instance = new WebviewSharepreferencesUtil();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        // The preferences come from the app's context on every call; this object caches nothing.
        return AppSystem.getInstance().getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void saveLocationInfo(LocationForWebDTO location) {
        // Place and time go in one edit, so they are stored together; apply writes to disk in the
        // background.
        preferences().edit().putString(LOCATION, GsonUtil.format(location))
                .putLong(TIME, System.currentTimeMillis()).apply();
    }

    /** Null when no place was kept yet. */
    public LocationForWebDTO getLastLocationInfo() {
        String json = preferences().getString(LOCATION, null);
        // Null when nothing was kept; otherwise whatever parseMessage makes of the stored JSON.
        return json == null ? null : GsonUtil.parseMessage(json, LocationForWebDTO.class);
    }

    public long getLocationInfoLastTime() {
        // Zero when nothing was kept, so an age worked out from it spans the whole time since the
        // epoch.
        return preferences().getLong(TIME, 0);
    }
}
