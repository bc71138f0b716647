package com.jh.amapcomponent.supermap.utils;

import android.content.Context;

import com.jh.common.dialog.ProgressDialog;

import kotlin.jvm.JvmStatic;

public class ProgressDialogUtils {

    private static ProgressDialog mProgressDialog;

    private static Context mContext;

    /**
     * Keeps one dialog per context. Later calls with the same context ignore their message and
     * return that dialog; a call with another context builds a new dialog for it.
     */
    public static ProgressDialog getInstance(Context context, String msg) {
        if (mProgressDialog != null && mContext == context) {
            return mProgressDialog;
        }
        mContext = context;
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
