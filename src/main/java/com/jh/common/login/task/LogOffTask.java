package com.jh.common.login.task;

import android.content.Context;

import com.jh.app.util.BaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.bean.LogOffRequest;
import com.jh.common.regisiter.bean.AccountLogOffDTO;
import com.jh.common.regisiter.callback.resultCallBack;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.util.GsonUtil;
import com.jh.utils.PublicUrls;

/**
 * Closes the logged-in user's account (PublicUrls.logOff) with the code sent to the phone; the
 * callback gets the service's answer, or why the request failed.
 */
public class LogOffTask extends BaseTask {
    private final LogOffRequest request;
    private final resultCallBack<AccountLogOffDTO> callBack;
    private AccountLogOffDTO answer;

    /**
     * context is not kept.
     */
    public LogOffTask(Context context, LogOffRequest request, resultCallBack<AccountLogOffDTO> callBack) {
        this.request = request;
        this.callBack = callBack;
    }

    @Override
    public void doTask() throws JHException {
        // Uses the shared web client once ContextDTO is initialised, and a fresh client otherwise.
        JHHttpClient client = ContextDTO.contextInit() ? ContextDTO.getWebClient() : new JHHttpClient();
        // The body wraps the request under one key, as {"disableUserDTO":{...}}.
        String result = client.request(PublicUrls.logOff(), "{\"disableUserDTO\":" + GsonUtil.format(request) + "}");
        answer = GsonUtil.parseMessage(result, AccountLogOffDTO.class);
        // A null parse result becomes a failure, so success never sees a null answer.
        if (answer == null) {
            throw new JHException("empty answer");
        }
    }

    @Override
    public void success() {
        callBack.success(answer);
    }

    @Override
    public void fail(String errorMsg) {
        callBack.failed(errorMsg);
    }
}
