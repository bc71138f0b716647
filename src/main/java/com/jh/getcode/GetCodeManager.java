package com.jh.getcode;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.common.utils.ReplaceInitWebParameters.ReplaceCallBack;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页授权码: 向服务器取一次后缓存, 退出登录或换身份时清掉.
 */
public class GetCodeManager {
    /**
     * Shared by the whole process without locking. Two calls made before the first answer arrives
     * both ask the server.
     */
    private static GetCodeResponseDTO oaCode;

    /**
     * @param callBack 为 null 时只取来缓存
     */
    public static void getCode(final ReplaceCallBack callBack) {
        // Read once so the check and the callback see the same value even if clearOaCode runs
        // meanwhile.
        final GetCodeResponseDTO cached = oaCode;
        if (cached != null) {
            if (callBack != null) {
                callBack.success(cached);
            }
            return;
        }
        Map<String, String> request = new HashMap<>();
        request.put("appId", AppSystem.getInstance().getAppId());
        request.put("userId", ILoginService.getIntance().getLoginUserId());
        HttpRequestUtils.postHttpData(request, HttpUtil.GETVIEWURLCODE(), new ICallBack<GetCodeResponseDTO>() {
            @Override
            public void success(GetCodeResponseDTO result) {
                // Only an answer with a code is cached. A codeless one still reaches the caller,
                // but the next call asks again. A request started before clearOaCode caches its
                // answer when it arrives.
                if (result != null && result.getCode() != null) {
                    oaCode = result;
                }
                if (callBack != null) {
                    callBack.success(result);
                }
            }

            @Override
            public void fail(String error, boolean isNetError) {
                if (callBack != null) {
                    callBack.fail(error);
                }
            }
        }, GetCodeResponseDTO.class);
    }

    public static void clearOaCode() {
        oaCode = null;
    }
}
