package com.jh.multidex;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.jh.app.util.MainHandler;
import com.jh.multidex.core.Iinit;
import com.jh.multidex.task.MultiDexTask;

/**
 * The application's base: once onCreate has finished, MultiDexTask runs the shared start-up and
 * the components' on the main thread (it waits for the privacy consent). dexLoad tells that it
 * has run.
 */
public class MultiDexApplication extends Application implements Iinit {
    /**
     * Public static flags, so any code in the process can read or change them.
     */
    public static boolean dexLoad = false;
    public static boolean isColdStart = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // Posting puts the task after the current main-thread message, so this onCreate and any
        // subclass's onCreate finish before it runs.
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The application is handed over twice: once as the Context and once as the Iinit
                // to run.
                new MultiDexTask(MultiDexApplication.this, MultiDexApplication.this).execute();
            }
        });
    }

    /**
     * Empty here; a subclass puts its shared start-up in an override.
     */
    @Override
    public void publicApplicationInit() {
    }

    /** The name of the process with this id, or null. */
    public static String getProcessName(Context context, int pid) {
        // Gives null when the service or the process list is missing, or when no running process
        // has this pid.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
