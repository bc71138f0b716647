package com.jh.common.login.interfaceview;

/**
 * The screen of an account check: told whether the account is registered.
 */
public interface InterfaceCheckAccountView {
    /**
     * The service answered. isRegister is its success flag and message is its text.
     */
    void onCheckRegistered(boolean isRegister, String message);

    void onCheckFail(String error);
}
