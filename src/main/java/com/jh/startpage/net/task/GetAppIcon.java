package com.jh.startpage.net.task;

import android.app.Activity;

import com.jh.app.util.BaseTask;
import com.jh.exception.JHException;

/**
 * Stand-in: the service that hands out the app's icon is not rebuilt; the task fetches nothing
 * and the packaged icon stays.
 */
public class GetAppIcon extends BaseTask {
    private Activity activity;
    private String iconUrl;

    public GetAppIcon(Activity activity, String iconUrl) {
        this.activity = activity;
        this.iconUrl = iconUrl;
    }

    /**
     * Returns at once. Nothing is downloaded and the packaged icon is left as it is.
     */
    @Override
    public void doTask() throws JHException {
    }
}
