package com.jh.common.login.interfaceview;

/**
 * The screen of a login presenter: told how the login went.
 */
public interface InterfaceLoginView {
    void onLoginSuccess();

    /**
     * Gets the reason text when the login did not succeed.
     */
    void onLoginFild(String error);
}
