package com.jh.zxing.oatoken.task;

import android.content.Context;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.exception.JHException;
import com.jh.zxing.oatoken.callback.IResultCallBack;

/**
 * Stand-in: the platform's short link service, which turns a device code's short link into the
 * page it stands for (the maker's server, not rebuilt). It finds no page: the scan reports failure.
 */
public class ShortUrlToLongUrlTask extends JHBaseTask {
    private final IResultCallBack callBack;

    public ShortUrlToLongUrlTask(Context context, String shortUrl, IResultCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void doTask() throws JHException {
        // Always throws, so this task never produces a page address.
        throw new JHException("the short link service is not available");
    }

    @Override
    public void fail(String errorMsg) {
        // Passes the message on unchanged. callBack is used without a null check.
        callBack.fail(errorMsg);
    }
}
