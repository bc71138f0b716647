package com.jh.common.login.callback;

/**
 * The end of a login task: success with its result or fail with the error.
 */
public interface ITaskCallBack {
    void success(Object result);

    void fail(Object error);
}
