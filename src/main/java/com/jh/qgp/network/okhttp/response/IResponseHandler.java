/*
 * Callback contract for a request: the full response on success, the status and text on failure,
 * and byte progress.
 */
package com.jh.qgp.network.okhttp.response;

import okhttp3.Response;

public interface IResponseHandler {

    void onSuccess(Response response);

    void onFailure(int statusCode, String responseString);

    void onProgress(long currentBytes, long totalBytes);

}
