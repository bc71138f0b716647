/*
 * Sends a third-party login request to the server and returns the parsed result. execute submits a
 * new task that posts reqDTO serialized by GsonUtil and parses the reply into ThirdLoginResultDTO.
 * The task reports that DTO to the ThirdLoginResult callback from success, or the error text from
 * fail.
 */
package com.pelmedor.thirdlogin.netcall;

import android.text.TextUtils;

import com.jh.app.util.BaseTask;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.app.application.AddressConfig;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.net.JHIOException;
import com.jh.util.GsonUtil;
import com.pelmedor.thirdlogin.entity.ThirdLoginReqDTO;
import com.pelmedor.thirdlogin.entity.ThirdLoginResultDTO;

public class ClientThirdLogin {

    private String ipAddress;

    private ThirdLoginResult bindResult;

    private ThirdLoginReqDTO reqDTO;


    /**
     * The CBC address is read at construction; reqDTO is kept by reference and serialized only
     * when the task runs.
     */
    public ClientThirdLogin(ThirdLoginReqDTO req,ThirdLoginResult result) {

        this.ipAddress = AddressConfig.getInstance().getCBCAddress() + "Pelmedor.AMP.CBC.SV.UserSV.svc/MobClientThirdLogin";
        bindResult = result;
        reqDTO = req;
    }

    /***
     * 创建请求任务
     *
     * @return 任务对象
     */
    private BaseTask getTask() {
        BaseTask task = new BaseTask() {
            // Stays null when the response is empty, and success then passes null to onSucess, so
            // callers must handle a null DTO.
            ThirdLoginResultDTO dto;
            @Override
            public void doTask() throws JHException {
                JHHttpClient httpClient = new JHHttpClient();
                httpClient.setRetryTimes(1);
                httpClient.setConnectTimeout(30000);
                httpClient.setReadTimeout(30000);
                try {
                    // The serialized DTO is wrapped under a thirdLoginDTO key, so a request that
                    // serializes to {...} is sent as {"thirdLoginDTO":{...}}.
                    String result = httpClient.request(ipAddress,
                            "{\"thirdLoginDTO\":" + GsonUtil.format(reqDTO) + "}");
                    if (!TextUtils.isEmpty(result)) {
                        dto = GsonUtil
                                .parseMessage(result, ThirdLoginResultDTO.class);
                    }
                } catch (JHIOException e) {
                    throw e;
                }
            }

            @Override
            public void fail(String exception) {
                super.fail(exception);
                if (bindResult != null) {
                    bindResult.onError(exception);
                }
            }

            @Override
            public void success() {
                super.success();
                if (bindResult != null) {
                    bindResult.onSucess(dto);
                }
            }
        };
        return task;
    }

    /**
     * 多线程并发访问
     */
    public void execute() {
        ConcurrenceExcutor.getInstance().executeTaskIfNotExist(getTask());
    }

    public interface ThirdLoginResult{

        public void  onSucess(ThirdLoginResultDTO theDTO);
        public void onError(String error);
    }
}
