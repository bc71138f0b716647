package com.jh.common.login.task;

import android.content.Context;

import com.google.gson.JsonObject;
import com.jh.app.util.BaseTask;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.common.login.callback.ITaskCallBack;

/**
 * After a user login, logs the user into the organisation's services (CCPAPIAddress + "OrgLogin")
 * with the login context; the callback gets the answer, or the error message.
 */
public class OrgLoginTask extends BaseTask {
    private final String userId;
    private final String contextDTO;
    private final ITaskCallBack callBack;
    private String answer;

    /**
     * context is not kept. contextDTO arrives already as a JSON string.
     */
    public OrgLoginTask(Context context, String userId, String contextDTO, ITaskCallBack callBack) {
        this.userId = userId;
        this.contextDTO = contextDTO;
        this.callBack = callBack;
    }

    @Override
    public void doTask() throws JHException {
        JsonObject request = new JsonObject();
        request.addProperty("userId", userId);
        // Added as a string value, so the context is escaped inside the body rather than nested as
        // an object.
        request.addProperty("contextDTO", contextDTO);
        JHHttpClient client = ContextDTO.contextInit() ? ContextDTO.getWebClient() : new JHHttpClient();
        // The raw answer text is passed on unparsed. Whatever it contains, the callback decides
        // what it means.
        answer = client.request(AddressConfig.getInstance().getAddress("CCPAPIAddress") + "OrgLogin", request.toString());
    }

    @Override
    public void success() {
        callBack.success(answer);
    }

    @Override
    public void fail(String errorMsg) {
        callBack.fail(errorMsg);
    }
}
