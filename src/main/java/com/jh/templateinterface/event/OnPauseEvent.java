package com.jh.templateinterface.event;

import android.content.Context;

/**
 * Posted by the main screen from its PauseEvent step.
 */
public class OnPauseEvent {
    private String msg;
    private int code;
    private Context context;

    /**
     * msg and code are kept only in their fields. The context is null until setContext is called.
     */
    public OnPauseEvent(String msg, int code) {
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
