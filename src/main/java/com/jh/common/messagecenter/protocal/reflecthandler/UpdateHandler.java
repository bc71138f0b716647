package com.jh.common.messagecenter.protocal.reflecthandler;

import android.content.Context;


/**
 * Handler of update messages (UP_MSG) of the message socket.
 */
public class UpdateHandler {
    private static final UpdateHandler instance = new UpdateHandler();
    private Context context;

    public static UpdateHandler getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        // The application context is kept, so the shared instance holds no screen.
        this.context = context.getApplicationContext();
    }
}
