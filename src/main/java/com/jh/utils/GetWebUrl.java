package com.jh.utils;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.download.UriEncoder;
import com.jh.common.login.ILoginService;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 网页带 state 参数请求应用身份时, 给网址加上应用 id 和登录用户的 id 与会话.
 */
public class GetWebUrl {
    /** 通知打开主界面时要加载的网址 */
    public static final String WEBURL = "weburl";
    /** 通知打开主界面时要显示的消息红点 */
    public static final String MESSAGE_RED = "messagered";

    /**
     * state is not read here; only url decides, and a null url gives null.
     */
    public static String getUrl(Context context, String state, String url) {
        if (url == null) {
            return null;
        }
        // LinkedHashMap keeps the parameters in the order appId, userId, sessionId.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("appId", AppSystem.getInstance().getAppId());
        // User id and session are added only when a user is logged in; otherwise the url carries
        // the app id alone.
        if (ILoginService.getIntance().isUserLogin()) {
            params.put("userId", ILoginService.getIntance().getLoginUserId());
            params.put("sessionId", ContextDTO.getCurrentSessionId());
        }
        return UriEncoder.appendParams(params, url);
    }
}
