package com.jh.qgp.network.okhttp.builder;

import com.jh.qgp.network.okhttp.SmartOkHttpUtils;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A PUT with a JSON body.
 */
public class PutBuilder extends OkHttpRequestBuilder<PutBuilder> {
    /**
     * Empty by default, so a PUT without jsonParams sends an empty body.
     */
    private String mJsonParams = "";

    public PutBuilder(SmartOkHttpUtils smartOkHttpUtils) {
        super(smartOkHttpUtils);
    }

    public PutBuilder jsonParams(String json) {
        this.mJsonParams = json;
        return this;
    }

    @Override
    protected Request.Builder request() {
        // The body is made when the request is built, from the latest jsonParams, as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), mJsonParams);
        return new Request.Builder().method("PUT", body);
    }
}
