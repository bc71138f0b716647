package com.jh.common.messagecenter;

import android.content.Context;

/**
 * 收到意见反馈回复时的回调
 */
public interface IFeedbackCallback {

    /**
     * Called with the title and content of the reply.
     */
    void hasFeed(Context context, String title, String content);
}
