package com.jh.app.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs short jobs one after another on a background thread.
 */
public class RunnableExecutor {
    private static RunnableExecutor instance;
    /**
     * One thread: jobs run in the order added, and a job that throws does not stop later ones.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized RunnableExecutor getInstance() {
        if (instance == null) {
            instance = new RunnableExecutor();
        }
        return instance;
    }

    public void executeTask(Runnable runnable) {
        executor.execute(runnable);
    }
}
