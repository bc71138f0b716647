package com.jh.jhwebview.userlogin.manager;

import android.app.Activity;

import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhwebview.dto.ClientBusinessDTO;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.ResultTypeEnum;
import com.jh.jhwebview.event.WebEvent;
import com.jh.jhwebview.qgp.net.RefreshTokenHelper;
import com.jh.util.GsonUtil;

import java.util.HashMap;
import java.util.Map;

/** The page's "RefreshTokenFuction" call: the shop's token is fetched again, and the page gets it in its setRefreshTokenInfo. */
public class UserLoginRefreshTokenManager implements IBusinessDeal {
    /**
     * One shared instance built when the class loads; it has no fields, so calls share no state.
     */
    private static final UserLoginRefreshTokenManager instance = new UserLoginRefreshTokenManager();

    public static UserLoginRefreshTokenManager getInstance() {
        return instance;
    }

    @Override
    public void onStart(Activity activity, String businessJson, String callBack) {
        // Kept for the answer, which comes later in the callback.
        final String tag = callBack;
        // The kept token is reset before the refresh, so the answer holds a token fetched for this
        // call.
        RefreshTokenHelper.resetToken();
        RefreshTokenHelper.refreshToken(new ICallBack<String>() {
            @Override
            public void success(String token) {
                // The pages read these key names as they stand, "refresheEpireTime" included;
                // renaming one changes what the page gets.
                Map<String, String> info = new HashMap<String, String>();
                info.put("token", token);
                info.put("tokenExpireTime", RefreshTokenHelper.getTokenEpireTime());
                info.put("refreshToken", RefreshTokenHelper.getRefreshToken());
                info.put("refresheEpireTime", RefreshTokenHelper.getRefreshTokenEpireTime());
                ClientBusinessDTO dto = new ClientBusinessDTO();
                dto.setCode(ResultTypeEnum.ok.getCode());
                dto.setMessage(ResultTypeEnum.ok.getMessage());
                dto.setBusinessJson(GsonUtil.format(info));
                // The tag goes into the script unquoted, so it has to be valid JavaScript itself,
                // such as a number or a quoted string.
                WebEvent.post("javascript:setRefreshTokenInfo(" + GsonUtil.format(dto) + "," + tag + ")");
            }

            @Override
            public void fail(String error, boolean canRetry) {
                // Every failure, retryable or not, reaches the page as getInfoError; nothing is
                // retried here.
                WebEvent.postError(ResultTypeEnum.getInfoError, tag);
            }
        });
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDestory() {
    }
}
