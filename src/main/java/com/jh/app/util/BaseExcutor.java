package com.jh.app.util;

/**
 * Runs one BaseTask on a thread of its own.
 */
public class BaseExcutor {
    private final BaseTask task;

    public BaseExcutor(BaseTask task) {
        this.task = task;
    }

    public void execute() {
        // Each call makes a new single-thread pool for this one task.
        new ConcurrenceExcutor(1).addTask(task);
    }
}
