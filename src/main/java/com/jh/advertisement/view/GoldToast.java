package com.jh.advertisement.view;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows how much gold a reported advertisement visit earned.
 */
public class GoldToast {
    private static GoldToast instance;
    private final Context context;

    private GoldToast(Context context) {
        this.context = context;
    }

    public static synchronized GoldToast getInstance(Context context) {
        if (instance == null) {
            // Keeps only the application context, so the single instance holds no activity. Later
            // calls ignore their context argument.
            instance = new GoldToast(context.getApplicationContext());
        }
        return instance;
    }

    public void setGoldNum(int goldNum) {
        // For example, 5 shows "+5 金币".
        Toast.makeText(context, "+" + goldNum + " 金币", Toast.LENGTH_SHORT).show();
    }
}
