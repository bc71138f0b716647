package com.jh.common.login;

/**
 * The user's identity in the app (saved at login by SharedPreferencesUtil; -1: none).
 */
public class LoginAPPTypeManager {
    private static final LoginAPPTypeManager instance = new LoginAPPTypeManager();

    public static LoginAPPTypeManager getInstance() {
        return instance;
    }

    public int getUserIdentitySync() {
        return SharedPreferencesUtil.getInstance().getUserIdentity();
    }

    public void getUserIdentity(LoginAppTypeCallBack callBack) {
        // Answers at once on the caller's thread, with "" for caution and dataUrl.
        callBack.apptype(getUserIdentitySync(), "", "");
    }
}
