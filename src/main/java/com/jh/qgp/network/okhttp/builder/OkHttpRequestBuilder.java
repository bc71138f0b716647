package com.jh.qgp.network.okhttp.builder;

import com.jh.qgp.network.okhttp.SmartOkHttpUtils;
import com.jh.qgp.network.okhttp.response.IResponseHandler;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request being built: its url, headers and tag; the subclass gives the method and the body.
 * enqueue sends it and tells the handler, execute sends it and waits.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    /**
     * Set by url(). build() passes it to Request.Builder.url, which throws
     * IllegalArgumentException when it does not parse.
     */
    protected String mUrl;
    protected Object mTag;
    protected Map<String, String> mHeaders;
    protected SmartOkHttpUtils mSmartOkHttpUtils;

    public OkHttpRequestBuilder(SmartOkHttpUtils smartOkHttpUtils) {
        mSmartOkHttpUtils = smartOkHttpUtils;
    }

    public T url(String url) {
        this.mUrl = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.mTag = tag;
        return (T) this;
    }

    /** Replaces the headers. */
    public T headers(Map<String, String> headers) {
        // The map is kept as given, so a later addHeader writes into it.
        this.mHeaders = headers;
        return (T) this;
    }

    public T addHeader(String key, String val) {
        if (mHeaders == null) {
            // Created on the first addHeader. A LinkedHashMap sends the headers in the order they
            // were added.
            mHeaders = new LinkedHashMap<>();
        }
        mHeaders.put(key, val);
        return (T) this;
    }

    /** The request of this builder, with its method and body. */
    protected abstract Request.Builder request();

    private Request build() {
        // request() must run before url(mUrl): GetBuilder's request() rewrites mUrl with the
        // query.
        Request.Builder builder = request().url(mUrl);
        if (mTag != null) {
            builder.tag(mTag);
        }
        if (mHeaders != null) {
            for (Map.Entry<String, String> header : mHeaders.entrySet()) {
                // A header with a null name or value is left out and does not fail the request.
                if (header.getKey() != null && header.getValue() != null) {
                    builder.addHeader(header.getKey(), header.getValue());
                }
            }
        }
        return builder.build();
    }

    /** Sends the request; the handler gets the response, or the failure with code 0. */
    public void enqueue(final IResponseHandler responseHandler) {
        Request request;
        try {
            request = build();
        } catch (final IllegalArgumentException e) {
            SmartOkHttpUtils.mHandler.post(() -> responseHandler.onFailure(0, e.getMessage()));
            return;
        }
        mSmartOkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Network failures are posted to the main thread, also with code 0.
                SmartOkHttpUtils.mHandler.post(() -> responseHandler.onFailure(0, e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Runs on OkHttp's callback thread. The handler reads the body and switches
                // threads itself, as GsonResponseHandler does.
                responseHandler.onSuccess(response);
            }
        });
    }

    /** Sends the request and waits for its response. */
    public Response execute() throws IOException {
        // Blocks the calling thread. A bad url throws IllegalArgumentException to the caller here
        // rather than reaching a handler.
        return mSmartOkHttpUtils.getOkHttpClient().newCall(build()).execute();
    }
}
