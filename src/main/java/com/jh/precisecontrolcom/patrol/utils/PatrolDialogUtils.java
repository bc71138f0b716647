package com.jh.precisecontrolcom.patrol.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one progress dialog of the patrol screens: shown while a request runs, hidden when it
 * answers.
 */
public class PatrolDialogUtils {
    /**
     * Static, so only one dialog is tracked at a time across all screens.
     */
    private static ProgressDialog progressDialog;

    /** A page that loads before it is attached passes no context: its request runs without the dialog. */
    public static void showDialogProgress(Context context, String message) {
        // Hides any earlier dialog first, so one is never left open without a reference to close
        // it.
        hiddenDialogProgress();
        if (context == null) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * The dialog now showing can not be closed by the back key or a touch outside it.
     */
    public static void setNoCancle() {
        // This only affects the dialog showing now, so it must be called after showDialogProgress.
        if (progressDialog != null) {
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
    }

    public static void hiddenDialogProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // the screen that showed it is gone
                }
            }
            // Cleared even when dismiss failed, so no reference to the dialog or its screen is
            // kept.
            progressDialog = null;
        }
    }
}
