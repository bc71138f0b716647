package com.jh.jhwebview.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** Tells that a face was not recognised or not registered yet, with a button to give up and one to go on. */
public class FaceRegisterOrRecognizeFailDialog {
    private final AlertDialog dialog;

    public interface FaceFailCallback {
        void clickCancel();

        void clickEnsure();
    }

    public FaceRegisterOrRecognizeFailDialog(Activity activity, String message, String cancelText, String ensureText,
                                             final FaceFailCallback callback) {
        // The dialog is not cancellable, so the back key and outside touches do nothing. Only a
        // button or dismiss() closes it.
        dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // callback is used without a null check, so a callback must always be
                        // given.
                        callback.clickCancel();
                    }
                })
                .setPositiveButton(ensureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // AlertDialog closes itself after either button, so the callbacks need not
                        // dismiss it.
                        callback.clickEnsure();
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
