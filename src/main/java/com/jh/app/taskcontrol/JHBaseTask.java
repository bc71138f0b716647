package com.jh.app.taskcontrol;

import com.jh.app.util.MainHandler;
import com.jh.exception.JHException;

/**
 * A piece of background work: doTask runs on a worker thread, then success or fail (with the
 * JHException's message) runs on the main thread, unless the task was cancelled.
 */
public abstract class JHBaseTask {

    /** Told when a task is cancelled. */
    public interface ITaskCancel {
        void cancel(JHBaseTask task);
    }

    /**
     * Volatile: set by the caller of cancel and read on the worker and main threads.
     */
    private volatile boolean cancel;
    private volatile boolean finished;
    private ITaskCancel cancelListener;

    public abstract void doTask() throws JHException;

    public void success() {
    }

    public void fail(String errorMsg) {
    }

    public void setCancelListener(ITaskCancel cancelListener) {
        this.cancelListener = cancelListener;
    }

    /** Stops the task: no result is reported once it is cancelled. */
    public void cancel(boolean mayInterruptIfRunning) {
        // A doTask already running goes on to its end; only its report is dropped.
        cancel = true;
        if (cancelListener != null) {
            cancelListener.cancel(this);
        }
    }

    public boolean isCancel() {
        return cancel;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Higher runs first where an executor orders its tasks. */
    protected int getPriority() {
        return 0;
    }

    /** Runs the task on the calling thread and reports the result on the main thread. */
    public void execute() {
        // Cancelled before it starts: doTask never runs, nothing is posted and finished stays
        // false.
        if (cancel) {
            return;
        }
        String error = null;
        try {
            doTask();
        } catch (JHException e) {
            error = e.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            // toString gives the class name even when the message is null, so a RuntimeException
            // always reports a failure.
            error = e.toString();
        }
        final String failure = error;
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Set before the cancel check, so a cancelled task still reads as finished once
                // its report would have run.
                finished = true;
                if (cancel) {
                    return;
                }
                if (failure == null) {
                    success();
                } else {
                    fail(failure);
                }
            }
        });
    }
}
