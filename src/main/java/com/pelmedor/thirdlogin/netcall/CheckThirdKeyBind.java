/*
 * Asks the server whether a third-party key is already bound for the current app. The constructor
 * fixes the endpoint, key and callback, and execute submits a fresh task. The task posts a
 * hand-built JSON body and hands the raw response string to the callback.
 */
package com.pelmedor.thirdlogin.netcall;

import com.jh.app.util.BaseTask;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.net.JHIOException;

public class CheckThirdKeyBind {

    private String ipAddress;

    private CheckBindResult bindResult;

    private String thirSuplydKey;


    public CheckThirdKeyBind(String key,CheckBindResult result) {

        // The CBC address from AddressConfig followed by the service path, read once when the
        // object is built.
        this.ipAddress = AddressConfig.getInstance().getCBCAddress() + "Pelmedor.AMP.CBC.SV.UserSV.svc/CheckThirdKeyNew";
        bindResult = result;
        thirSuplydKey = key;
    }

    /***
     * 创建请求任务
     *
     * @return 任务对象
     */
    private BaseTask getTask() {
        BaseTask task = new BaseTask() {
            // Holds the response between doTask and success, and stays empty if nothing is
            // returned.
            String result = "";
            @Override
            public void doTask() throws JHException {
                JHHttpClient httpClient = new JHHttpClient();
                // One retry, and 30000 ms connect and read timeouts, the same as the other request
                // classes here.
                httpClient.setRetryTimes(1);
                httpClient.setConnectTimeout(30000);
                httpClient.setReadTimeout(30000);
                try {
                    StringBuffer jsonStr = new StringBuffer();

                    // Built by plain concatenation: key abc and app id 42 give
                    // {"Key":"abc","StrAppId":"42"}.
                    jsonStr.append("{");
                    jsonStr.append("\"");
                    jsonStr.append("Key");
                    jsonStr.append("\"");
                    jsonStr.append(":");
                    jsonStr.append("\"");
                    jsonStr.append(thirSuplydKey);
                    jsonStr.append("\"");

                    jsonStr.append(",");

                    jsonStr.append("\"");
                    jsonStr.append("StrAppId");
                    jsonStr.append("\"");
                    jsonStr.append(":");
                    jsonStr.append("\"");
                    jsonStr.append(AppSystem.getInstance().getAppId());
                    jsonStr.append("\"");

                    jsonStr.append("}");

                    result = httpClient.request(ipAddress,
                            jsonStr.toString());
                } catch (JHIOException e) {
                    // Rethrown so the task framework, not this method, deals with the failure.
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
                    // Passes the raw string; any parsing is left to the callback.
                    bindResult.onSucess(result);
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

    public interface CheckBindResult{

        public void  onSucess(String result);
        public void onError(String error);
    }
}
