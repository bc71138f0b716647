package com.jh.common.login.callback;

/**
 * The answer of a check: success with its result, or fail with a message.
 */
public interface ICallBack<T> {
    /**
     * A call that could not run reaches fail instead of success.
     */
    void success(boolean result);

    void fail(String msg);
}
