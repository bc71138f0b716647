package com.jh.component;

import android.app.Application;

/**
 * A component's start-up hook: Configuration runs it once when the app initialises its
 * components.
 */
public interface AppInit {
    /**
     * processName is null when this runs through Configuration.initEachCompont(Application,
     * Component).
     */
    void initApp(Application application, String processName);
}
