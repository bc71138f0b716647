/*
 * Stand-in for the QQ sign-in SDK's user profile request (see com.tencent.tauth.Tencent): with no
 * signed-in user there is no profile, so it answers with an error.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-1, "not signed in", null));
    }
}
