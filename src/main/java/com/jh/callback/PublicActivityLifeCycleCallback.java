package com.jh.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities, in the order they were created, and the one in front.
 */
public class PublicActivityLifeCycleCallback implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds every activity until it is destroyed. The list is static and handed out as it is, not
     * as a copy.
     */
    private static final List<Activity> createActivitys = new ArrayList<Activity>();
    private static Activity runningActivity;

    /** The activities created and not yet destroyed, oldest first. */
    public static List<Activity> getCreateActivitys() {
        return createActivitys;
    }

    /** The activity in front, or null when none is resumed. */
    public static Activity isRunningActivity() {
        return runningActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        createActivitys.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Whichever activity resumed last is taken as the one in front.
        runningActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The old activity's pause may arrive after the new one has resumed, so only the activity
        // in front may clear the field.
        if (runningActivity == activity) {
            runningActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removed only on destroy, so a finished activity stays listed until the system destroys
        // it.
        createActivitys.remove(activity);
    }
}
