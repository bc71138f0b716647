/*
 * Callback with a success and a failure method, each carrying one message string.
 */
package com.jh.common.enterpriselogin.callback;

public interface ChangePassWordCallback {
    void success(String string);

    void fail(String string);
}
