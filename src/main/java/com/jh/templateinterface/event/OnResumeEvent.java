package com.jh.templateinterface.event;

import android.content.Context;

/**
 * Posted by the main screen from its ResumeEvent step.
 */
public class OnResumeEvent {
    private String msg;
    private int code;
    private Context context;

    /**
     * msg and code are kept only in their fields. The context is null until setContext is called,
     * so receivers must check it.
     */
    public OnResumeEvent(String msg, int code) {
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
