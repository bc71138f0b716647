package com.jh.common.login.callback;

/**
 * The end of a task: success with its result or fail with the error. A caller that needs neither
 * implements the forms without them.
 */
public interface ITaskCallBack {
    /**
     * Each form with an argument drops that argument and calls the no-argument form, so overriding
     * either form is enough.
     */
    default void success(Object result) {
        success();
    }

    default void fail(Object error) {
        fail();
    }

    default void success() {
    }

    default void fail() {
    }
}
