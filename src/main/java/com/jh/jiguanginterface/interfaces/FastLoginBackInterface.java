package com.jh.jiguanginterface.interfaces;

/**
 * The login screen's side of the one-tap (carrier) login: told how it ended.
 */
public interface FastLoginBackInterface {
    void loginSuccessBack(int state, String userName, String error);

    void closeFaskLogin();

    void turnToOtherLogin();
}
