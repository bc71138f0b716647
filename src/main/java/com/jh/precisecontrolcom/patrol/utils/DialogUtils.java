package com.jh.precisecontrolcom.patrol.utils;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtils {

    /**
     * Shows a message with one button that closes it.
     */
    public static AlertDialog createAlertDialog(Context context, String message) {
        // The button has no listener, so pressing it only closes the dialog. The dialog is already
        // showing when it is returned.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("知道了", null)
                .create();
        dialog.show();
        return dialog;
    }
}
