package com.jh.app.util;

import com.jh.app.taskcontrol.JHBaseTask;

/**
 * A task for ConcurrenceExcutor.
 */
public abstract class BaseTask extends JHBaseTask {

    public void cancelTask() {
        cancel(true);
    }
}
