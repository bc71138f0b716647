package com.jh.dialog;

import android.content.DialogInterface;

/**
 * A screen that shows a loading dialog and simple message dialogs.
 */
public interface IDialog {
    /**
     * All overloads drive the one loading dialog; hideLoading closes it.
     */
    void showLoading();

    void showLoading(int stringId);

    void showLoading(String text);

    void showLoading(String text, boolean cancel);

    void showLoading(String text, String title);

    void showLoading(String text, String title, boolean cancel);

    void hideLoading();

    /**
     * dismissDialog1 with the same dialogId closes this dialog.
     */
    void showDialog(int dialogId, String title, String message, DialogInterface.OnClickListener onSure);

    void dismissDialog1(int id);
}
