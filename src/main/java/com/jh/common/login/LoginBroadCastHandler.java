package com.jh.common.login;

import android.content.Context;

import com.jh.common.login.callback.LoginReceiver;

/**
 * Registers the receiver of the login broadcasts.
 */
public class LoginBroadCastHandler {
    private static LoginBroadCastHandler instance;
    private Context context;

    private LoginBroadCastHandler(Context context) {
        // Only the application context is kept, so the shared instance holds no screen.
        this.context = context.getApplicationContext();
    }

    public static synchronized LoginBroadCastHandler getInstance(Context context) {
        if (instance == null) {
            instance = new LoginBroadCastHandler(context);
        }
        return instance;
    }

    public void registLoginBroadCast() {
        // Getting LoginReceiver's instance is the whole registration; the result is not kept.
        LoginReceiver.getInstance(context);
    }
}
