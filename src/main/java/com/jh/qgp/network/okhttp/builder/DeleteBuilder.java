package com.jh.qgp.network.okhttp.builder;

import com.jh.qgp.network.okhttp.SmartOkHttpUtils;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A DELETE with a JSON body.
 */
public class DeleteBuilder extends OkHttpRequestBuilder<DeleteBuilder> {
    /**
     * Starts empty, so a DELETE made without jsonParams still carries an empty JSON body.
     */
    private String mJsonParams = "";

    public DeleteBuilder(SmartOkHttpUtils smartOkHttpUtils) {
        super(smartOkHttpUtils);
    }

    public DeleteBuilder jsonParams(String json) {
        this.mJsonParams = json;
        return this;
    }

    @Override
    protected Request.Builder request() {
        // The body is made from this string, so jsonParams must not be given null.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), mJsonParams);
        return new Request.Builder().method("DELETE", body);
    }
}
