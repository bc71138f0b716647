/*
 * Receives a request's outcome: a typed model on success, or an error code and message on failure.
 */
package com.jh.qgp.network.callback;

public interface IResponseCallBack<T> {
	void success(T model);

	void fail(int code, String message);
}
