package com.jh.superviseappinterface.callback;

import android.app.Activity;

public interface IStartSuperviseLoginActivity {
    /**
     * Opens the supervision login from the given activity. The listener hears when it succeeds.
     */
    void startSuperviseLoginActivity(Activity activity, OnRequestListener listener);
}
