package com.jh.jhtool.toast;

import android.view.Gravity;
import android.widget.Toast;

import com.jh.common.app.application.AppSystem;

/**
 * Shows a toast with the application's context.
 */
public class JHToastUtils {

    public static void showShortToast(String msg) {
        // The application context is used, so no activity is needed. Call from a thread with a
        // Looper, as Toast requires.
        Toast.makeText(AppSystem.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(AppSystem.getInstance().getContext(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showShortToastCenter(String msg) {
        Toast toast = Toast.makeText(AppSystem.getInstance().getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
