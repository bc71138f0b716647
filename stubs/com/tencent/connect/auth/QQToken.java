/* Stand-in for the QQ sign-in SDK's session token (see com.tencent.tauth.Tencent). */
package com.tencent.connect.auth;

public class QQToken {
    /** No user has signed in, so there is no open id. */
    public String getOpenId() {
        return null;
    }
}
