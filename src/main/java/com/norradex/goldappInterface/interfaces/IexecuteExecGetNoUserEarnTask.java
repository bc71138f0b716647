package com.norradex.goldappInterface.interfaces;

import android.content.Context;

import com.jh.app.util.BaseTask;

/**
 * The gold (earnings) component's run of the visitor earnings task.
 */
public interface IexecuteExecGetNoUserEarnTask {
    /**
     * Runs the given task, passing the caller's isPlacerListRefresh flag along.
     */
    void executeExecGetNoUserEarnTask(Context context, boolean isPlacerListRefresh, BaseTask task);
}
