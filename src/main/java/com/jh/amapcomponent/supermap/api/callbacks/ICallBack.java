package com.jh.amapcomponent.supermap.api.callbacks;

/** The answer of a map service call made through MapHttpUtil: the parsed result, or why it failed. */
public interface ICallBack<T> {
    void success(T result);

    void fail(String errorCode, boolean isNetworkFail);
}
