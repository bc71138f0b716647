package com.jh.common.login.interfaceview;

/**
 * The screen of a registration: told how it went.
 */
public interface InterfaceRegisterView {
    void onRegisterSuccess(String data);

    /**
     * The service refused, with its message and status code.
     */
    void onRegisterfailed(String error, String errorCode);

    /**
     * The request itself failed; a fixed text only.
     */
    void onRegisterfailed(String message);
}
