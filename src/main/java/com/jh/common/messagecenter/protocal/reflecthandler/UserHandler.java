package com.jh.common.messagecenter.protocal.reflecthandler;

import android.content.Context;

import com.jh.common.messagecenter.IFeedbackCallback;

/**
 * Handler of user messages (USER_MSG) of the message socket, with the callback for feedback replies.
 */
public class UserHandler {
    private static final UserHandler instance = new UserHandler();
    private Context context;

    public static UserHandler getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        // The application context is kept, so the shared instance holds no screen.
        this.context = context.getApplicationContext();
    }

    private IFeedbackCallback feedbackCallback;

    /**
     * Holds one callback at a time, and a new one replaces the old.
     */
    public void setFeedbackCallback(IFeedbackCallback feedbackCallback) {
        this.feedbackCallback = feedbackCallback;
    }
}
