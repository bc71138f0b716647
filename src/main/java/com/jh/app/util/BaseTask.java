package com.jh.app.util;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.exception.JHException;

/**
 * A task for ConcurrenceExcutor.
 */
public abstract class BaseTask extends JHBaseTask {

    public void cancelTask() {
        cancel(true);
    }

    /** A failure reaches tasks that take it as a JHException too. */
    @Override
    public void fail(String errorMsg) {
        fail(new JHException(errorMsg));
    }

    public void fail(JHException error) {
    }
}
