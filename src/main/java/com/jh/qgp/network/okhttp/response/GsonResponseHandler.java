package com.jh.qgp.network.okhttp.response;

import com.google.gson.Gson;
import com.jh.qgp.network.okhttp.SmartOkHttpUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Reads the body as JSON of the subclass's type argument and hands it, on the main thread, to
 * onSuccess; an unreadable body or a failed status goes to onFailure.
 */
public abstract class GsonResponseHandler<T> implements IResponseHandler {
    private final Type mType;

    public GsonResponseHandler() {
        // T is read from the direct superclass. The handler must be a subclass naming a concrete
        // type, such as new GsonResponseHandler<Foo>() {}, or construction throws.
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new RuntimeException("Missing type parameter.");
        }
        mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }

    public abstract void onSuccess(int statusCode, T response);

    @Override
    public final void onSuccess(final Response response) {
        final String body;
        try {
            // The body is read on the calling thread, before any post to the main thread.
            body = response.body().string();
        } catch (IOException e) {
            SmartOkHttpUtils.mHandler.post(() -> onFailure(response.code(), "fail read response body"));
            return;
        } finally {
            // Closed on every path, including a failed read.
            response.body().close();
        }
        // Checked after reading, so a failed status hands the server's body text to onFailure as
        // the message.
        if (!response.isSuccessful()) {
            SmartOkHttpUtils.mHandler.post(() -> onFailure(response.code(), body));
            return;
        }
        try {
            final T result = new Gson().fromJson(body, mType);
            SmartOkHttpUtils.mHandler.post(() -> onSuccess(response.code(), result));
        } catch (Exception e) {
            // Any parse error reports the raw body with the status code.
            SmartOkHttpUtils.mHandler.post(() -> onFailure(response.code(), "fail parse jsonobject, body=" + body));
        }
    }

    @Override
    public void onProgress(long currentBytes, long totalBytes) {
    }
}
