/*
 * Stand-in for the QQ sign-in SDK (com.tencent.tauth / com.tencent.connect), a sign-in service that
 * the registry does not serve: it answers as a user who did not sign in (every login is
 * cancelled, no session is ever valid).
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private final QQToken token = new QQToken();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        // The callback runs before login returns here, where the SDK answers later.
        listener.onCancel();
        return 0;
    }

    public void logout(Context context) {
    }

    public QQToken getQQToken() {
        return token;
    }
}
