package com.jh.precisecontrolcom.selfexamination.interfaces;

/**
 * The answer of one patrol request: the parsed reply, or the reason it failed.
 */
public interface IInspectPatrolCallBack<T> {
    /**
     * Called with the parsed reply. fail gets the reason instead.
     */
    void success(T result);

    void fail(String error);
}
