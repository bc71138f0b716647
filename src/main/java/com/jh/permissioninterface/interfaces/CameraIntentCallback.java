/*
 * Adapts a permission result to launching a prepared Intent for a result from either an Activity
 * or a Fragment. On allow it starts the Intent with the stored request code; on refuse it may show
 * the given message as a short toast.
 */
package com.jh.permissioninterface.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class CameraIntentCallback implements IPermissionSetCallBack {

    /**
     * Kept as Object so it can hold either host type; any other type makes both callbacks do
     * nothing.
     */
    private Object mContext;
    private Intent intent;
    private int requestCode;

    public CameraIntentCallback(Object context, Intent intent, int requestCode) {
        mContext = context;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    @Override
    public void allowPermission() {
        // The result is delivered with requestCode to the same Activity or Fragment that started
        // it.
        if (mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(intent, requestCode);
        } else if (mContext instanceof Fragment) {
            ((Fragment) mContext).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void refusePermission(String msg) {
        Context context = null;
        if (mContext instanceof Activity) {
            context = (Context) mContext;
        } else if (mContext instanceof Fragment) {
            // getActivity() can be null for a detached Fragment, and the null check below then
            // skips the toast.
            context = ((Fragment) mContext).getActivity();
        }
        // An empty or null message shows no toast.
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
