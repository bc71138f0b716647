package com.jh.common.upload;

import com.jh.app.util.BaseTask;
import com.jh.exception.JHException;

/**
 * Runs another task on the calling thread until it succeeds, up to three tries with a pause
 * between them; then reports success() or fail() with the last try's failure.
 */
public abstract class IRetryTask extends BaseTask {
    private static final int TRIES = 3;
    protected BaseTask task;
    private long retryInterval;

    public IRetryTask(BaseTask task) {
        this.task = task;
    }

    public void setRetryInterval(long retryInterval) {
        this.retryInterval = retryInterval;
    }

    @Override
    public void doTask() {
        // Cancellation is checked before each try; there are at most three tries.
        for (int i = 0; i < TRIES && !isCancel(); i++) {
            if (i > 0) {
                // No pause before the first try; retryInterval is 0 until set.
                try {
                    Thread.sleep(retryInterval);
                } catch (InterruptedException e) {
                    // An interrupt ends the tries and reports the last failure; the interrupt flag
                    // is not restored.
                    break;
                }
            }
            // Cleared so an earlier try's success is not mistaken for this one's.
            task.setSuccessFlag(false);
            try {
                task.doTask();
            } catch (JHException e) {
                // Only JHException counts as a failed try; any other exception leaves this loop.
                task.setException(e);
            }
            if (task.isSuccess()) {
                setSuccessFlag(true);
                // success() is called here, on the calling thread, as soon as a try succeeds.
                success();
                return;
            }
        }
        setSuccessFlag(false);
        // Carries the last try's exception.
        setException(task.getException());
        // A cancelled task reports no failure.
        if (!isCancel()) {
            fail(getException());
        }
    }
}
