package com.jh.common.application;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when one of the app's screens goes away (by its name).
 */
public class PublicActivityChangeManager {
    private static final PublicActivityChangeManager instance = new PublicActivityChangeManager();
    /**
     * A plain list. A listener added twice is called twice and must be removed twice.
     */
    private final List<IActivityChange> listeners = new ArrayList<IActivityChange>();

    /** Told the name of a screen that went away. */
    public interface IActivityChange {
        void activityChanged(String activityName);
    }

    public static PublicActivityChangeManager getInstance() {
        return instance;
    }

    public void addListener(IActivityChange listener) {
        listeners.add(listener);
    }

    public void removeListener(IActivityChange listener) {
        listeners.remove(listener);
    }

    public void activityChanged(String activityName) {
        // Iterates over a copy, so a listener may add or remove listeners during the call without
        // a ConcurrentModificationException.
        for (IActivityChange listener : new ArrayList<IActivityChange>(listeners)) {
            listener.activityChanged(activityName);
        }
    }
}
