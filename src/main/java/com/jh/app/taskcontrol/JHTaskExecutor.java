package com.jh.app.taskcontrol;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs JHBaseTasks on a shared pool of worker threads (daemon threads: they do not keep the
 * process alive).
 */
public class JHTaskExecutor {
    /** Makes the worker threads of the framework's executors. */
    public static final ThreadFactory DAEMON = new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            // Every thread of this pool is named "JHTask".
            Thread thread = new Thread(r, "JHTask");
            // Daemon threads do not keep the process alive.
            thread.setDaemon(true);
            return thread;
        }
    };
    private static final JHTaskExecutor instance = new JHTaskExecutor();
    /**
     * Five threads; further tasks wait in an unbounded queue in the order added, and getPriority
     * plays no part here.
     */
    private final ExecutorService pool = Executors.newFixedThreadPool(5, DAEMON);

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
