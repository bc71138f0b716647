package com.jh.app.util;

/**
 * Told when ConcurrenceExcutor has no task left to run.
 */
public interface AllTaskFinish {
    /**
     * Called on the worker thread that finished the last task, not on the main thread.
     */
    void allTaskFinish();
}
