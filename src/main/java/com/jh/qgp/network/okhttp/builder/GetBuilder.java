package com.jh.qgp.network.okhttp.builder;

import com.jh.qgp.network.okhttp.SmartOkHttpUtils;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * A GET whose parameters go into the url's query.
 */
public class GetBuilder extends OkHttpRequestBuilderHasParam<GetBuilder> {

    /**
     * Takes the shared SmartOkHttpUtils, whose client sends the request.
     */
    public GetBuilder(SmartOkHttpUtils smartOkHttpUtils) {
        super(smartOkHttpUtils);
    }

    @Override
    protected Request.Builder request() {
        // Params go into the query only when there are some and the url parses. Otherwise mUrl
        // stays as given.
        if (mParams != null && !mParams.isEmpty() && HttpUrl.parse(mUrl) != null) {
            HttpUrl.Builder url = HttpUrl.parse(mUrl).newBuilder();
            for (Map.Entry<String, String> param : mParams.entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
            // The query is written back into mUrl, which build() then sets on the request.
            mUrl = url.build().toString();
        }
        return new Request.Builder().get();
    }
}
