package com.jh.startpageInterface.event;

import android.content.Context;

/**
 * Posted when the start page has set up its services.
 */
public class OnCreateEvent {
    private String msg;
    private int code;
    private Context context;

    /**
     * msg and code are kept only in their fields. The context is null until setContext is called.
     */
    public OnCreateEvent(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
