package com.jh.common.login;

import android.content.Context;

/**
 * Opens the login screen (the login part's LoginActivity, reached by name).
 */
public class LoginManagerUtil {
    private static final LoginManagerUtil instance = new LoginManagerUtil();

    public static LoginManagerUtil getInstance() {
        return instance;
    }

    public void startLogin(Context context) {
        try {
            // Reached by name, so this class needs no compile-time link to the screen. A missing
            // class or method is only printed, and no screen opens.
            Class.forName("com.jh.common.login.LoginActivity").getMethod("startLogin", Context.class)
                    .invoke(null, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
