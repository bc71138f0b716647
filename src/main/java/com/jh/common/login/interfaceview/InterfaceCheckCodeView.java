package com.jh.common.login.interfaceview;

/**
 * The screen of a code check: told whether the entered code is right.
 */
public interface InterfaceCheckCodeView {
    /**
     * success may be false: the service answered, but the code was wrong.
     */
    void onCheckCodeSuccess(boolean success, String message);

    void onCheckCodefailed(String message);
}
