package com.pelmedor.umeng;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics service's event calls: the app ships without that SDK, so each
 * event is written to the log under the tag "UmengUtils" and goes nowhere else.
 */
public class UmengUtils {
    private static final String TAG = "UmengUtils";

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, eventId + ": " + label);
    }

    /**
     * Callers use this name, onEvenObject. The map is logged through its toString, so its entries
     * appear as that method prints them.
     */
    public static void onEvenObject(Context context, String eventId, Map<String, ?> map) {
        Log.i(TAG, eventId + ": " + map);
    }
}
