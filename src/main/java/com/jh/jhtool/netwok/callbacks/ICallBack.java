package com.jh.jhtool.netwok.callbacks;

/**
 * The answer of a request: success with the parsed result, or fail with the message and whether
 * the network was missing.
 */
public interface ICallBack<T> {
    void success(T result);

    /**
     * isNetError is true only when no network was found before sending.
     */
    void fail(String error, boolean isNetError);
}
