/*
 * Stand-in for the Weibo sign-in SDK (com.sina.weibo.sdk, the 4.x API with SsoHandler and
 * AsyncWeiboRunner, which the registry does not serve; it serves only the later API): a sign-in
 * service, so it answers as a user who did not sign in (each authorization is cancelled).
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {
    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(WeiboAuthListener listener) {
        listener.onCancel();
    }

    /**
     * Ignores the result, unlike the SDK, which passes it to the listener.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
