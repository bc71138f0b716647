package com.amap.api.maps;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Stand-in for AMap's map SDK (com.amap.api.maps): the served SDK draws through a native renderer
 * built for Android devices, which cannot load under Robolectric. This stand-in keeps the map's
 * state (camera, markers, lines, areas, listeners) for the app's own code and draws nothing.
 * It keeps the API key and the application context that icons are loaded with.
 */
public final class MapsInitializer {
    private static String apiKey;
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private MapsInitializer() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static String getApiKey() {
        return apiKey;
    }

    static void initialize(Context context) {
        MapsInitializer.context = context.getApplicationContext();
    }

    /** The context of the first map view, or else the running application's. */
    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application context", e);
            }
        }
        return context;
    }
}
