package com.jh.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A system style alert with a title, a message and one button that runs the given listener.
 */
public class SystemAlertDialog {
    private final Dialog dialog;

    private SystemAlertDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The dialog is already showing on return; getDialog reaches it, e.g. to dismiss it.
     */
    public static SystemAlertDialog showSystemDialog(Context context, String title, String message,
                                                     DialogInterface.OnClickListener listener) {
        // The OK button closes the dialog after the listener runs, and also when listener is null.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, listener).create();
        dialog.show();
        return new SystemAlertDialog(dialog);
    }

    public Dialog getDialog() {
        return dialog;
    }
}
