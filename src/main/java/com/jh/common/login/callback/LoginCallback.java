package com.jh.common.login.callback;

/**
 * Told of login state changes by LoginReceiver.
 */
public interface LoginCallback {
    /**
     * Gets the login answer as text, and whether the login is temporary.
     */
    void login(String loginInfo, boolean isTemp);

    void logout(String userId);

    void loginCancel();
}
