package com.jh.jhtool.netwok;

import android.text.TextUtils;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.net.JHHttpClient;
import com.jh.net.NetStatus;
import com.jh.util.GsonUtil;

/**
 * One request of HttpRequestUtils: sends the body (null: a GET) with the login context when a
 * user is logged in, parses the answer into the result class (String: the text as it is) and
 * hands it to the callback; a failure gives the callback the message and whether the network was
 * missing.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class CommonHttpTask extends JHBaseTask {
    private static final String ERRMSG = "网络请求失败";
    private final String url;
    private final String body;
    private final JHRequestSettingParam setting;
    private final ICallBack callBack;
    private final Class resultClass;
    private boolean noNetWork;
    private int code;
    private Object result;

    public CommonHttpTask(String url, String body, JHRequestSettingParam setting, ICallBack callBack,
            Class resultClass) {
        this.url = url;
        this.body = body;
        this.setting = setting;
        this.callBack = callBack;
        this.resultClass = resultClass;
    }

    /** The HTTP status of the answer (0 before one came). */
    public int getCode() {
        return code;
    }

    @Override
    public void doTask() throws JHException {
        if (!NetStatus.hasNet(AppSystem.getInstance().getContext())) {
            noNetWork = true;
            throw new JHException(ERRMSG);
        }
        JHHttpClient client = ContextDTO.contextInit() ? ContextDTO.getWebClient() : new JHHttpClient();
        if (setting != null) {
            client.setRetryTimes(setting.getTryTimes());
            if (setting.getConnectTimeout() > 0) {
                client.setConnectTimeout(setting.getConnectTimeout());
            }
            if (setting.getReadTimeout() > 0) {
                client.setReadTimeout(setting.getReadTimeout());
            }
            if (setting.getHeaderMap() != null) {
                client.setHeaders(setting.getHeaderMap());
            }
            if (setting.getDataFormat() != null) {
                client.setDataFormat(JHHttpClient.DATAFORMAT.valueOf(setting.getDataFormat().name()));
            }
        }
        String answer;
        try {
            answer = client.request(url, body);
        } finally {
            code = client.getResponseCode();
        }
        try {
            result = resultClass == String.class ? answer : GsonUtil.parseMessage(answer, resultClass);
        } catch (GsonUtil.JSONException e) {
            throw new JHException(ERRMSG);
        }
    }

    @Override
    public void success() {
        if (callBack != null) {
            callBack.success(result);
        }
    }

    @Override
    public void fail(String errorMsg) {
        if (callBack != null) {
            callBack.fail(TextUtils.isEmpty(errorMsg) ? ERRMSG : errorMsg, noNetWork);
        }
    }

    /** Cancels the request unless it has already finished. */
    public void cancleTask() {
        if (!isFinished()) {
            cancel(true);
        }
    }
}
