package com.jh.common.login.task;

import android.content.Context;

import com.jh.app.util.BaseTask;
import com.jh.common.login.bean.ResetPasswordParam;
import com.jh.common.regisiter.bean.RegReturnInfoDTO;
import com.jh.common.regisiter.callback.resultCallBack;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.util.GsonUtil;
import com.jh.utils.PublicUrls;

/**
 * Sets a new password with the code sent to the phone (PublicUrls.resetPassword); the callback
 * gets the service's message, or why it failed.
 */
public class ResetPasswordTask extends BaseTask {
    private final ResetPasswordParam param;
    private final resultCallBack<String> callBack;
    private RegReturnInfoDTO answer;

    public ResetPasswordTask(Context context, ResetPasswordParam param, resultCallBack<String> callBack) {
        this.param = param;
        this.callBack = callBack;
    }

    @Override
    public void doTask() throws JHException {
        // Always a fresh client, never the shared one. The body is {"resetPwdDTO":{...}}.
        String result = new JHHttpClient().request(PublicUrls.resetPassword(), "{\"resetPwdDTO\":" + GsonUtil.format(param) + "}");
        answer = GsonUtil.parseMessage(result, RegReturnInfoDTO.class);
        // A null parse result becomes a failure, so success never sees a null answer.
        if (answer == null) {
            throw new JHException("empty answer");
        }
    }

    @Override
    public void success() {
        // A refusal also goes to failed with the service's message, so failed receives both
        // refusals and request errors.
        if (answer.isIsSuccess()) {
            callBack.success(answer.getMessage());
        } else {
            callBack.failed(answer.getMessage());
        }
    }

    @Override
    public void fail(String errorMsg) {
        // A request error becomes one fixed message, and errorMsg is dropped.
        callBack.failed("重置密码失败");
    }
}
