package com.jh.placertemplateinterface.event;

import android.content.Context;

/**
 * Posted when the main screen is created.
 */
public class MainOnCreateEvent {
    private Context context;

    /**
     * Null until setContext is called; whoever posts the event should set it.
     */
    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
