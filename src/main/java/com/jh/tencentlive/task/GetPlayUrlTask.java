package com.jh.tencentlive.task;

import android.content.Context;

import com.jh.app.util.BaseTask;
import com.jh.app.util.IResultCallBack;
import com.jh.common.app.application.AddressConfig;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;

import org.json.JSONObject;

/**
 * Asks the camera service (TVDeviceAddress) for the live address of a shared camera (its share id and owner key);
 * the callback gets the address, or fails when there is none.
 */
public class GetPlayUrlTask extends BaseTask {
    private final String shareId;
    private final String uk;
    private final Context context;
    private final IResultCallBack<String> callBack;
    private String playUrl;

    /**
     * callBack must not be null, because success and fail call it without checking.
     */
    public GetPlayUrlTask(String shareId, String uk, Context context, IResultCallBack<String> callBack) {
        this.shareId = shareId;
        this.uk = uk;
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public void doTask() throws JHException {
        try {
            JSONObject request = new JSONObject();
            request.put("shareid", shareId);
            request.put("uk", uk);
            // The body is {"shareid": shareId, "uk": uk}. The path is appended directly to the
            // TVDeviceAddress base, so that base must end with a slash: "X/" gives
            // "X/api/Camera/GetPlayUrl".
            String answer = new JHHttpClient().request(
                    AddressConfig.getInstance().getAddress("TVDeviceAddress") + "api/Camera/GetPlayUrl", request.toString());
            // optString gives "" when the reply has no url, which the check below treats as
            // failure.
            playUrl = new JSONObject(answer).optString("url");
        } catch (org.json.JSONException e) {
            // A reply that is not JSON becomes a JHException with the parser's message.
            throw new JHException(e.getMessage());
        }
        // An empty address counts as failure, so success only ever passes on a non-empty address.
        if (playUrl == null || playUrl.isEmpty()) {
            throw new JHException("no play url");
        }
    }

    @Override
    public void success() {
        callBack.success(playUrl);
    }

    @Override
    public void fail(String errorMsg) {
        callBack.fail(errorMsg);
    }
}
