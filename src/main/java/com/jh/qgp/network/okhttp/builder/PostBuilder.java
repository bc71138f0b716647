package com.jh.qgp.network.okhttp.builder;

import com.jh.qgp.network.okhttp.SmartOkHttpUtils;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST with a JSON body.
 */
public class PostBuilder extends OkHttpRequestBuilder<PostBuilder> {
    /**
     * Empty by default, so a POST without jsonParams sends an empty JSON body.
     */
    private String mJsonParams = "";

    public PostBuilder(SmartOkHttpUtils smartOkHttpUtils) {
        super(smartOkHttpUtils);
    }

    public PostBuilder jsonParams(String json) {
        this.mJsonParams = json;
        return this;
    }

    @Override
    protected Request.Builder request() {
        // The body is made when the request is built, from the latest jsonParams, as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), mJsonParams);
        return new Request.Builder().method("POST", body);
    }
}
