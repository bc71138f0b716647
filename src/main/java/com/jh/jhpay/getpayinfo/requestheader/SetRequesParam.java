package com.jh.jhpay.getpayinfo.requestheader;

import android.text.TextUtils;

import com.jh.common.bean.ContextDTO;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.jhpay.bean.RefreshTokenRequest;
import com.jh.jhtool.netwok.JHRequestSettingParam;
import com.jh.qgp.net.SetRequestHeaderHelper;

/**
 * The token refresh request of the payment: its body, its headers, and keeping the new token where
 * the shop requests read it ("token_info_file").
 */
public class SetRequesParam {
    private static final String TOKEN_FILE = "token_info_file";

    /**
     * The user, the stored refresh token and token; each falls back to its segment of the login's
     * "@@"-separated token message (1 the refresh token, 3 the token).
     */
    public static RefreshTokenRequest getRefreshReaquest() {
        RefreshTokenRequest request = new RefreshTokenRequest();
        // The user always comes from ContextDTO and never from the stored file.
        request.setUserId(ContextDTO.getUserId());
        // Segment 1 of the login's token message is the fallback for the refresh token.
        request.setRefreshToken(stored("refresh_token", 1));
        request.setToken(stored("token", 3));
        return request;
    }

    private static String stored(String key, int segment) {
        // A stored value always wins. The login message is read only when it is empty or missing.
        String value = SharedPreferencesUtil.getInstance().getSharedData(TOKEN_FILE, key);
        if (TextUtils.isEmpty(value)) {
            try {
                // Example: "a@@b@@c@@d" gives "b" for segment 1 and "d" for segment 3.
                value = SharedPreferencesUtil.getInstance().getTokeMsg().split("@@")[segment];
            } catch (Exception e) {
                // A missing message or too few segments gives "" instead of throwing.
                value = "";
            }
        }
        return value;
    }

    public static JHRequestSettingParam getJHRequeHeaderstSetting() {
        // Uses the same header settings as the shop requests.
        return SetRequestHeaderHelper.getJHRequestSetting();
    }

    public static void saveToken(String token) {
        // Writes only "token". The refresh token keeps falling back on the login message unless it
        // is stored as well.
        SharedPreferencesUtil.getInstance().saveSharedData(TOKEN_FILE, "token", token);
    }
}
