/*
 * Stand-in for the Weibo SDK's requests to Weibo's open API (see
 * com.sina.weibo.sdk.auth.sso.SsoHandler): that service cannot be reached from this app, so each
 * request fails.
 */
package com.sina.weibo.sdk.net;

import android.content.Context;

import com.sina.weibo.sdk.exception.WeiboException;

public class AsyncWeiboRunner {
    public AsyncWeiboRunner(Context context) {
    }

    public void requestAsync(String url, WeiboParameters params, String httpMethod, RequestListener listener) {
        // Fails before returning, unlike the SDK, which answers after the request has run.
        listener.onWeiboException(new WeiboException("Weibo is not reachable: " + url));
    }
}
