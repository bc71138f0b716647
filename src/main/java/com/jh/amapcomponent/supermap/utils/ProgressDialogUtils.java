package com.jh.amapcomponent.supermap.utils;

import android.content.Context;

import com.jh.common.dialog.ProgressDialog;

import kotlin.jvm.JvmStatic;

public class ProgressDialogUtils {

    private static ProgressDialog mProgressDialog;

    /**
     * Keeps one dialog for the whole process. Later calls ignore their context and message and
     * return the first dialog, which keeps its first context.
     */
    public static ProgressDialog getInstance(Context context, String msg) {
        if (mProgressDialog != null) {
            return mProgressDialog;
        }
        mProgressDialog = new ProgressDialog(context, msg,
                true);
        return mProgressDialog;
    }

    @JvmStatic
    public static ProgressDialog getDialog(Context context, String msg) {
        // Builds a new dialog on every call, unlike getInstance.
        return new ProgressDialog(context, msg,
                true);
    }
}
