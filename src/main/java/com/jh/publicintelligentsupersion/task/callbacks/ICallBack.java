package com.jh.publicintelligentsupersion.task.callbacks;

/**
 * Told the answer of a request, or why it failed and whether for want of a network.
 */
public interface ICallBack<T> {
	void success(T result);

	void fail(String error, boolean isNetworkError);
}
