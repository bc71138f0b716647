package com.jh.qgp.network.okhttp;

import com.jh.qgp.network.okhttp.intercept.TokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttp client of the smart e-commerce requests; it renews an expired token on the way.
 */
public class SmartOkhttpClient {
    private final OkHttpClient client;

    private SmartOkhttpClient() {
        // Allows 15s to connect and 30s to read a response. TokenInterceptor sees every request as
        // an application interceptor.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new TokenInterceptor())
                .build();
    }

    public static SmartOkhttpClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the client is built lazily,
     * exactly once, and without locking.
     */
    private static class SingletonHolder {
        private static final SmartOkhttpClient INSTANCE = new SmartOkhttpClient();
    }
}
