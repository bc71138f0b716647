package com.jh.common.messagecenter.protocal;

import android.content.Context;

/**
 * Makes the task that receives the message socket's packets.
 */
public class GetMsgFactory {
    /**
     * Makes a new task on every call, and each task has its own thread state.
     */
    public static GetMsgTask getTask(Context context) {
        return new GetMsgTask(context);
    }
}
