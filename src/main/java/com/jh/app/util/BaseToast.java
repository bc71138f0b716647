package com.jh.app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * A short toast with one message: BaseToast.getInstance(context, text).show().
 */
public class BaseToast {
    private final Context context;
    private final Toast toast;

    private BaseToast(Context context, Toast toast) {
        this.context = context;
        this.toast = toast;
    }

    public static BaseToast getInstance(Context context, String msg) {
        // The toast is made at once; Toast.makeText needs a thread with a Looper.
        return new BaseToast(context, Toast.makeText(context, msg, Toast.LENGTH_SHORT));
    }

    public static BaseToast getInstance(Context context, int resId) {
        return new BaseToast(context, Toast.makeText(context, resId, Toast.LENGTH_SHORT));
    }

    public Context getContext() {
        return context;
    }

    public void show() {
        toast.show();
    }
}
