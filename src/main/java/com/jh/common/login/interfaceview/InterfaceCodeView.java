package com.jh.common.login.interfaceview;

/**
 * The screen of a code presenter: told whether the verification code was sent.
 */
public interface InterfaceCodeView {
    void onCodeSuccess(String success);

    /**
     * Too many codes were asked for; an image code is needed next.
     */
    void onCodeMax(String error);

    void onCodeByImageScuccess(String success);

    void onFild(String error);
}
