package com.jh.app.taskcontrol;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs background jobs on a small pool.
 */
public class TaskClient {
    private static TaskClient instance;
    /**
     * Two threads; further jobs wait in an unbounded queue.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(2);

    /**
     * Synchronized, so two threads never make two instances.
     */
    public static synchronized TaskClient getInstance() {
        if (instance == null) {
            instance = new TaskClient();
        }
        return instance;
    }

    public void executeTask(Runnable runnable) {
        executor.execute(runnable);
    }
}
