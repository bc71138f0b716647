/*
 * Adapts the raw response callback into a string-based one. It reads the whole body on the calling
 * thread and always closes it. It then posts onSuccess with the status code and text, or
 * onFailure, to SmartOkHttpUtils.mHandler.
 */
package com.jh.qgp.network.okhttp.response;

import com.jh.qgp.network.okhttp.SmartOkHttpUtils;
import com.jh.qgp.network.okhttp.util.LogUtils;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class RawResponseHandler implements IResponseHandler {

    public abstract void onSuccess(int statusCode, String responseBody);

    @Override public final void onSuccess(final Response response) {
        String responseBodyStr = "";

        try {
            ResponseBody responseBody = response.body();
            responseBodyStr = responseBody.string();
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.e("onResponse fail read response body");

            // A read error is reported with the response's own status code, which can be a success
            // code.
            SmartOkHttpUtils.mHandler.post(new Runnable() {
                @Override public void run() {
                    onFailure(response.code(), "fail read response body");
                }
            });
            // The finally block still closes the body before this return.
            return;
        } finally {
            //关闭以回收资源
            response.body().close();
        }

        final String finalResponseBodyStr = responseBodyStr;
        SmartOkHttpUtils.mHandler.post(new Runnable() {
            @Override public void run() {

                onSuccess(response.code(), finalResponseBodyStr);
            }
        });
    }

    /**
     * Progress is ignored by default; subclasses can override it.
     */
    @Override public void onProgress(long currentBytes, long totalBytes) {

    }
}
