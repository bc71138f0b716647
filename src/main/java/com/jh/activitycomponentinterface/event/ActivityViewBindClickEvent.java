package com.jh.activitycomponentinterface.event;

import android.content.Context;

/**
 * A click on the hot activities entry, for the activity component to open.
 */
public class ActivityViewBindClickEvent {
    private Context context;
    /**
     * Untyped, so the receiver must know which type the sender put here.
     */
    private Object object;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
