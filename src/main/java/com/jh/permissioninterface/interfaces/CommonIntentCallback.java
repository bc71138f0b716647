/*
 * Adapts a permission result to starting a prepared Intent from either an Activity or a Fragment,
 * without waiting for a result. Allowing starts the Intent; refusing shows the given message as a
 * short toast when a context and non-empty message exist.
 */
package com.jh.permissioninterface.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class CommonIntentCallback implements IPermissionSetCallBack {

    /**
     * Holds either host type; anything else makes both methods no-ops.
     */
    private Object mContext;
    private Intent intent;

    public CommonIntentCallback(Object context, Intent intent) {
        mContext = context;
        this.intent = intent;
    }

    @Override
    public void allowPermission() {
        // Uses plain startActivity, so no request code is involved and no result comes back.
        if (mContext instanceof Activity) {
            ((Activity) mContext).startActivity(intent);
        } else if (mContext instanceof Fragment) {
            ((Fragment) mContext).startActivity(intent);
        }
    }

    @Override
    public void refusePermission(String msg) {
        Context context = null;
        if (mContext instanceof Activity) {
            context = (Context) mContext;
        } else if (mContext instanceof Fragment) {
            // A Fragment not attached to an Activity yields null here, so no toast is shown.
            context = ((Fragment) mContext).getActivity();
        }
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
