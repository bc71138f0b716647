package com.jh.app.taskcontrol;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs JHBaseTasks on a shared pool of worker threads.
 */
public class JHTaskExecutor {
    private static final JHTaskExecutor instance = new JHTaskExecutor();
    private final ExecutorService pool = Executors.newFixedThreadPool(5);

    public static JHTaskExecutor getInstance() {
        return instance;
    }

    public void addTask(final JHBaseTask task) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                task.execute();
            }
        });
    }
}
