package com.jh.common.regisiter.task;

import android.content.Context;

import com.jh.app.util.BaseTask;
import com.jh.common.regisiter.bean.RegReturnInfoDTO;
import com.jh.common.regisiter.bean.SecurityCodeReqestDTO;
import com.jh.common.regisiter.callback.resultCallBack;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.util.GsonUtil;
import com.jh.utils.PublicUrls;

import org.apache.http.Header;

/**
 * Asks the user service to send an SMS code, with the image code that the user read. The cookies
 * of the image's answer go with it, so that the service pairs the typed code with the picture it
 * gave. The answer's message reaches success, or failed with the message and the service's
 * status code.
 */
public class GetCaptchaTask extends BaseTask {
    private final Header[] cookies;
    private final Object request;
    private final String url;
    private final resultCallBack<String> callBack;
    private RegReturnInfoDTO answer;

    public GetCaptchaTask(Header[] cookies, Context context, SecurityCodeReqestDTO request, resultCallBack<String> callBack) {
        this(cookies, request, PublicUrls.NewAccountGenAuthCodePhoneWithPic(), callBack);
    }

    /**
     * For subclasses that send another body to another address.
     */
    protected GetCaptchaTask(Header[] cookies, Object request, String url, resultCallBack<String> callBack) {
        this.cookies = cookies;
        this.request = request;
        this.url = url;
        this.callBack = callBack;
    }

    @Override
    public void doTask() throws JHException {
        JHHttpClient client = new JHHttpClient();
        // When cookies is null, no Cookie header is sent.
        if (cookies != null) {
            for (Header cookie : cookies) {
                // Each cookie value becomes its own Cookie header.
                client.addHeader("Cookie", cookie.getValue());
            }
        }
        // The request is sent as JSON, and the answer is parsed into RegReturnInfoDTO.
        answer = GsonUtil.parseMessage(client.request(url, GsonUtil.format(request)), RegReturnInfoDTO.class);
        if (answer == null) {
            // Throwing here keeps a null answer away from success.
            throw new JHException("empty answer");
        }
    }

    @Override
    public void success() {
        if (answer.isIsSuccess()) {
            callBack.success(answer.getMessage());
        } else {
            callBack.failed(answer.getMessage(), answer.getStatusCode());
        }
    }

    @Override
    public void fail(JHException error) {
        // No code or message is known here, so both are passed as null.
        callBack.failed(null, null);
    }
}
