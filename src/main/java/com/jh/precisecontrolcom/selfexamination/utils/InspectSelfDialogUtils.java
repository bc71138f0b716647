package com.jh.precisecontrolcom.selfexamination.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress dialog of the self-inspection and export requests.
 */
public class InspectSelfDialogUtils {
    /**
     * One dialog is shared by every caller. Showing a new one first closes the one before.
     */
    private static ProgressDialog progressDialog;

    public static void showDialogProgress(Context context, String message) {
        hiddenDialogProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void hiddenDialogProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                try {
                    // dismiss throws IllegalArgumentException once the window of the screen that
                    // showed it is gone.
                    progressDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // the screen that showed it is gone
                }
            }
            // Cleared even when dismiss threw, so the next show starts fresh.
            progressDialog = null;
        }
    }
}
