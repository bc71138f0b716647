/*
 * Requests an OAuth token from the address configured under Location_Immedlate_Config_Address, not
 * the CBC address the other request classes use. execute submits a task that posts reqDTO as JSON
 * and parses the reply into ResGetUserId. The result goes to the AliLoginResult callback, or the
 * failure text goes to onError.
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
import com.pelmedor.thirdlogin.third.ReqGetUserId;
import com.pelmedor.thirdlogin.third.ResGetUserId;

public class GetAliUserId {

    private String ipAddress;

    private AliLoginResult loginResult;

    private ReqGetUserId reqDTO;


    public GetAliUserId(ReqGetUserId req,AliLoginResult result) {

        this.ipAddress = AddressConfig.getInstance().getAddress("Location_Immedlate_Config_Address") + "Pelmedor.AMP.BAC.SV.AppDataServiceSV.svc/GetAliyunOauthToken";
        this.loginResult = result;
        reqDTO = req;
    }

    /***
     * 创建请求任务
     *
     * @return 任务对象
     */
    private BaseTask getTask() {
        BaseTask task = new BaseTask() {
            // Stays null when the reply is empty, and onSucess then receives null.
            ResGetUserId dto;
            @Override
            public void doTask() throws JHException {
                JHHttpClient httpClient = new JHHttpClient();
                // Same one retry and 30000 ms limits as the other request classes.
                httpClient.setRetryTimes(1);
                httpClient.setConnectTimeout(30000);
                httpClient.setReadTimeout(30000);
                try {
                    // Unlike ClientThirdLogin, the serialized DTO is the whole body, with no
                    // wrapping key.
                    String result = httpClient.request(ipAddress,
                            GsonUtil.format(reqDTO));
                    if (!TextUtils.isEmpty(result)) {
                        dto = GsonUtil
                                .parseMessage(result, ResGetUserId.class);
                    }
                } catch (JHIOException e) {
                    throw e;
                }
            }

            @Override
            public void fail(String exception) {
                super.fail(exception);
                if (loginResult != null) {
                    loginResult.onError(exception);
                }
            }

            @Override
            public void success() {
                super.success();
                if (loginResult != null) {
                    loginResult.onSucess(dto);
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

    public interface AliLoginResult{

        public void  onSucess(ResGetUserId theDTO);
        public void onError(String error);
    }
}
