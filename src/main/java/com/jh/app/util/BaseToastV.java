package com.jh.app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short and long toasts for one context.
 */
public class BaseToastV {
    private final Context context;

    private BaseToastV(Context context) {
        this.context = context;
    }

    public static BaseToastV getInstance(Context context) {
        // A new instance on every call; no state is shared between instances.
        return new BaseToastV(context);
    }

    public void showToastShort(String msg) {
        // A new toast per message; successive toasts are shown one after another.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToastLong(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
