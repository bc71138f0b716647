package com.jh.app.util;

import com.jh.app.taskcontrol.JHTaskExecutor;

/**
 * Runs one BaseTask on the shared worker threads of JHTaskExecutor.
 */
public class BaseExcutor {
    private final BaseTask task;

    public BaseExcutor(BaseTask task) {
        this.task = task;
    }

    public void execute() {
        JHTaskExecutor.getInstance().addTask(task);
    }
}
