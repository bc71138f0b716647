package com.jh.publicintelligentsupersion.task.callbacks;

/**
 * Told the answer of a request, or why it failed and whether for want of a network: the shared
 * network callback under the name that these screens use.
 */
public interface ICallBack<T> extends com.jh.jhtool.netwok.callbacks.ICallBack<T> {
}
