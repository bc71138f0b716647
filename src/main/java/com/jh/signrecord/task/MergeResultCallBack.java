/*
 * Reports the outcome of a merge: success with no data, or failure with a message.
 */
package com.jh.signrecord.task;

public interface MergeResultCallBack {

    public void success();

    public void fail(String exception);
}
