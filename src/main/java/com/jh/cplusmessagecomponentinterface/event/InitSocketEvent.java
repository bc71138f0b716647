package com.jh.cplusmessagecomponentinterface.event;

import android.content.Context;

/**
 * Asks the message component to open its socket, after a login.
 */
public class InitSocketEvent {
    /**
     * Held as given; an activity put here stays referenced for as long as the event is held.
     */
    private Context context;
    private String msgType;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
