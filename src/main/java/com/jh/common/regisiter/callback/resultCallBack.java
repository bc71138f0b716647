package com.jh.common.regisiter.callback;

/**
 * The answer of a login or registration task: its result, or why it failed (a message with a code
 * reaches a handler of the message alone).
 */
public abstract class resultCallBack<T> {
    public abstract void success(T result);

    public void failed(String msg) {
    }

    public void failed(String msg, String errCode) {
        failed(msg);
    }
}
