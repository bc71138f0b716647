package com.jh.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jh.common.app.application.AppSystem;

/**
 * What the web pages keep between visits, such as the state of an order.
 */
public class WebSpUtil {
    private static WebSpUtil instance;
    private SharedPreferences preferences;

    private WebSpUtil() {
        preferences = AppSystem.getInstance().getContext().getSharedPreferences("WebSpUtil", Context.MODE_PRIVATE);
    }

    /**
     * synchronized, so threads on first use all get one instance; AppSystem must hold a context by
     * then.
     */
    public static synchronized WebSpUtil getInstance() {
        if (instance == null) {
            instance = new WebSpUtil();
        }
        return instance;
    }

    public void clearOrderStatus() {
        // Only "orderStatus" is removed; the other keys in the "WebSpUtil" file stay.
        preferences.edit().remove("orderStatus").apply();
    }
}
