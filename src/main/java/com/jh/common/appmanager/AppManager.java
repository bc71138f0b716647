package com.jh.common.appmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jh.callback.PublicActivityLifeCycleCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Leaves the app or goes back to its first screen: the first screen opened (the launcher before the
 * consent) is brought to the front with the screens above it closed (and, to leave, told by
 * CancelProcessor to close too).
 */
public class AppManager {
    private static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    private static void toRoot(Context context, boolean exit) {
        // Index 0 is taken as the first screen opened.
        List<Activity> activitys = PublicActivityLifeCycleCallback.getCreateActivitys();
        // Before the privacy consent no screen is tracked: the launcher is the first one.
        Intent intent = activitys.isEmpty() ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent(context, activitys.get(0).getClass());
        // CLEAR_TOP closes the screens above the target. SINGLE_TOP hands the intent to the
        // existing instance instead of creating a new one. NEW_TASK lets a context that is not an
        // activity start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // With true, the root screen's CancelProcessor finishes it. With false, the root is only
        // shown.
        intent.putExtra(CancelProcessor.EXIT, exit);
        context.startActivity(intent);
    }

    public static void exitApp(Context context) {
        toRoot(context, true);
    }

    public static void gotoFirst(Context context) {
        toRoot(context, false);
    }

    /** Closes every other open screen. */
    public static void clearActivitys(Activity activity) {
        // Iterates over a copy, so the tracked list may change while screens finish.
        for (Activity other : new ArrayList<Activity>(PublicActivityLifeCycleCallback.getCreateActivitys())) {
            // Compared by identity, so the given activity stays open.
            if (other != activity) {
                other.finish();
            }
        }
    }

    /** A forced update is applied by the update check itself; screens coming to the front need no step here. */
    public static void checkforceUpdate() {
    }
}
