package com.jh.app.util;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.exception.JHException;

/**
 * A task for ConcurrenceExcutor.
 */
public abstract class BaseTask extends JHBaseTask {

    /**
     * False until a task sets it.
     */
    private boolean successFlag;
    private JHException exception;

    /** A task that finds its own outcome records it here; its success() and fail() read it. */
    public void setSuccessFlag(boolean successFlag) {
        this.successFlag = successFlag;
    }

    public boolean isSuccess() {
        return successFlag;
    }

    public void setException(JHException exception) {
        this.exception = exception;
    }

    public JHException getException() {
        return exception;
    }

    public void cancelTask() {
        cancel(true);
    }

    /** A failure reaches tasks that take it as a JHException too. */
    @Override
    public void fail(String errorMsg) {
        // Wraps the message in a new JHException; a subclass overriding fail(String) instead skips
        // this path.
        fail(new JHException(errorMsg));
    }

    public void fail(JHException error) {
    }
}
