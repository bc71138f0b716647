package com.jh.app.util;

import com.jh.app.taskcontrol.JHTaskExecutor;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs BaseTasks, at most the given number at once; the others wait their turn.
 */
public class ConcurrenceExcutor {
    private static ConcurrenceExcutor instance;
    private final ExecutorService pool;
    /**
     * The classes of tasks added through executeTaskIfNotExist that are still waiting or running.
     */
    private final Set<Class<?>> running = new HashSet<Class<?>>();
    /**
     * Tasks added and not yet finished.
     */
    private final AtomicInteger pending = new AtomicInteger();
    private AllTaskFinish taskFinish;

    public ConcurrenceExcutor(int concurrence) {
        // concurrence must be at least 1, or newFixedThreadPool throws IllegalArgumentException.
        pool = Executors.newFixedThreadPool(concurrence, JHTaskExecutor.DAEMON);
    }

    public static synchronized ConcurrenceExcutor getInstance() {
        if (instance == null) {
            instance = new ConcurrenceExcutor(5);
        }
        return instance;
    }

    public void appendTask(final BaseTask task) {
        // Counted before queuing, so the count cannot reach zero while this task is still to run.
        pending.incrementAndGet();
        pool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.execute();
                } finally {
                    // In finally, so a task that throws still frees its class and is still counted
                    // down.
                    synchronized (running) {
                        running.remove(task.getClass());
                    }
                    // Read once, so a callback replaced meanwhile is not called half-way.
                    AllTaskFinish finish = taskFinish;
                    // Called each time the count reaches zero: add A and B, then C after both end,
                    // and it is told twice. It may come before their success or fail, which are
                    // posted to the main thread.
                    if (pending.decrementAndGet() == 0 && finish != null) {
                        finish.allTaskFinish();
                    }
                }
            }
        });
    }

    /** Told each time the last running task has finished. */
    public void setTaskFinishCallBack(AllTaskFinish taskFinish) {
        this.taskFinish = taskFinish;
    }

    public void addTask(BaseTask task) {
        appendTask(task);
    }

    /** Runs the task unless a task of the same class is still waiting or running. */
    public void executeTaskIfNotExist(BaseTask task) {
        synchronized (running) {
            // Checked and marked under one lock, so two callers never both pass for the same
            // class.
            if (!running.add(task.getClass())) {
                return;
            }
        }
        appendTask(task);
    }
}
