package com.jh.locationcomponentinterface.interfac;

import android.content.Context;

import com.jh.locationcomponentinterface.listener.JHLocationListener;

/** The location component: fixes for the listener, of the given kind. */
public interface ILocationInterface {
    /**
     * The result comes only through the listener, since the method returns nothing.
     */
    void registerListenerWithTime(Context context, int type, JHLocationListener listener);
}
