package com.jh.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;

/**
 * The dialogs of one activity: a loading dialog, and message dialogs shown by id through the
 * activity's managed dialogs (onCreateDialog / onPrepareDialog hand them here).
 */
public class DialogProcessor {
    private static final String TITLE = "title";
    private static final String MESSAGE = "message";
    private final Activity activity;
    private ProgressDialog progressDialog;
    private final SparseArray<DialogInterface.OnClickListener> sureListeners = new SparseArray<DialogInterface.OnClickListener>();

    public DialogProcessor(Activity activity) {
        this.activity = activity;
    }

    public ProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
        }
        return progressDialog;
    }

    public void showLoading() {
        showLoading(null, null, true);
    }

    public void showLoading(int stringId) {
        showLoading(activity.getString(stringId));
    }

    public void showLoading(String text) {
        showLoading(text, null, true);
    }

    public void showLoading(String text, boolean cancel) {
        showLoading(text, null, cancel);
    }

    public void showLoading(String text, String title) {
        showLoading(text, title, true);
    }

    public void showLoading(String text, String title, boolean cancel) {
        if (activity.isFinishing()) {
            return;
        }
        ProgressDialog dialog = getProgressDialog();
        dialog.setTitle(title);
        dialog.setMessage(text);
        dialog.setCancelable(cancel);
        dialog.show();
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Shows a message dialog with an OK button under the given id. */
    @SuppressWarnings("deprecation")
    public void showDialog(int dialogId, String title, String message, DialogInterface.OnClickListener onSure) {
        sureListeners.put(dialogId, onSure);
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        activity.showDialog(dialogId, args);
    }

    @SuppressWarnings("deprecation")
    public void dismissDialog1(int id) {
        try {
            activity.dismissDialog(id);
        } catch (IllegalArgumentException e) {
            // the dialog was never shown
        }
    }

    public Dialog onCreateDialog(final int id, Bundle args) {
        if (args == null || !args.containsKey(MESSAGE)) {
            return null;
        }
        return new AlertDialog.Builder(activity).setTitle(args.getString(TITLE))
                .setMessage(args.getString(MESSAGE)).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DialogInterface.OnClickListener listener = sureListeners.get(id);
                        if (listener != null) {
                            listener.onClick(dialog, which);
                        }
                    }
                }).create();
    }

    public void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        if (dialog instanceof AlertDialog && args != null && args.containsKey(MESSAGE)) {
            dialog.setTitle(args.getString(TITLE));
            ((AlertDialog) dialog).setMessage(args.getString(MESSAGE));
        }
    }

    public void destory() {
        hideLoading();
    }
}
