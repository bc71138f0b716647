package com.jh.common.regisiter.task;

import android.content.Context;

import com.jh.app.util.BaseTask;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.regisiter.bean.JoinOrgReqDTO;
import com.jh.common.regisiter.bean.RegReturnInfoDTO;
import com.jh.common.regisiter.callback.resultCallBack;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.util.GsonUtil;

/**
 * Adds a newly registered user to the app's organisation on the user service; the callback gets
 * the service's RegReturnInfoDTO, or why the request failed.
 */
public class JoinOrgTask extends BaseTask {
    private final JoinOrgReqDTO request;
    private final resultCallBack<Object> callBack;
    private RegReturnInfoDTO answer;

    /**
     * The context is not kept; only the request and the callback are.
     */
    public JoinOrgTask(Context context, JoinOrgReqDTO request, resultCallBack<Object> callBack) {
        this.request = request;
        this.callBack = callBack;
    }

    @Override
    public void doTask() throws JHException {
        // The body wraps the request under one key, e.g. {"joinOrgDTO":{...}}; the address is the
        // CBC base address plus the JoinOrg path of UserSV.
        String url = AddressConfig.getInstance().getCBCAddress() + "Pelmedor.AMP.CBC.SV.UserSV.svc/JoinOrg";
        // answer is set only here, and success() hands it to the callback unchanged.
        answer = GsonUtil.parseMessage(new JHHttpClient().request(url, "{\"joinOrgDTO\":" + GsonUtil.format(request) + "}"),
                RegReturnInfoDTO.class);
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
