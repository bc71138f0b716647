package com.jh.qgp.network.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.jh.qgp.network.okhttp.builder.DeleteBuilder;
import com.jh.qgp.network.okhttp.builder.GetBuilder;
import com.jh.qgp.network.okhttp.builder.PostBuilder;
import com.jh.qgp.network.okhttp.builder.PutBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Makes the request builders over one OkHttp client, and cancels requests by their tag. Answers
 * are handed to the main thread through mHandler.
 */
public class SmartOkHttpUtils {
    /**
     * Bound to the main looper, so whatever is posted to it runs on the UI thread. This one
     * handler is shared by every instance.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    private final OkHttpClient okHttpClient;

    public SmartOkHttpUtils(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public GetBuilder get() {
        return new GetBuilder(this);
    }

    public PostBuilder post() {
        return new PostBuilder(this);
    }

    public PutBuilder put() {
        return new PutBuilder(this);
    }

    public DeleteBuilder delete() {
        return new DeleteBuilder(this);
    }

    /** Cancels the queued and running requests of the tag. */
    public void cancel(Object tag) {
        // The dispatcher keeps queued and running calls apart, so both lists are scanned. A call
        // that has already finished is in neither.
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            // tag must not be null. Matching uses equals, so requests with equal tags are
            // cancelled together.
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
