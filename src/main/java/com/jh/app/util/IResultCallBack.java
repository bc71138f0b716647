package com.jh.app.util;

/**
 * The result of a request: success with the value or fail with a message.
 */
public interface IResultCallBack<T> {
    void success(T result);

    void fail(String msg);
}
