package com.jh.startpage.net.task;

import com.jh.app.util.BaseTask;
import com.jh.exception.JHException;

/**
 * Stand-in: the start page's ad configuration service is not rebuilt; the task fetches nothing.
 */
public class GetADConfigTask extends BaseTask {
    /**
     * Ends at once without fetching anything or throwing.
     */
    @Override
    public void doTask() throws JHException {
    }
}
