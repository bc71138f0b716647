package com.jh.zxing.oatoken.task;

import android.content.Context;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.exception.JHException;
import com.jh.zxing.oatoken.callback.IResultCallBack;

/**
 * Stand-in: the office platform's sign-in service, which hands a PC login its access token for the
 * app's id and secret (a sign-in service, not rebuilt). It gives no token: the PC login by scan fails.
 */
public class GetTokenTask extends JHBaseTask {
    private final IResultCallBack callBack;

    public GetTokenTask(Context context, String appId, String secret, String domain, IResultCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void doTask() throws JHException {
        // Always throws, so this task never produces a token.
        throw new JHException("the office sign-in service is not available");
    }

    @Override
    public void fail(String errorMsg) {
        // Passes the message on unchanged. callBack is used without a null check.
        callBack.fail(errorMsg);
    }
}
