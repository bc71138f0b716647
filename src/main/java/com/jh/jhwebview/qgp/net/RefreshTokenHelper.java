/*
 * Keeps an access token, a refresh token and their expiry times in one shared-preferences file,
 * and renews them through the two Conf endpoints. resetToken fills the file from the login's
 * "@@"-joined token string, but only when the logged-in user id differs from the stored one.
 * refreshToken(ICallBack) returns the stored token while it is still valid. Otherwise it posts the
 * refresh token to get a new access token, and first renews the refresh token itself if that has
 * also expired. refreshToken(JHBaseTask) forces both renewals after a 401 and reports nothing
 * back. isInvalidTime judges the stored millisecond strings, and getReaquest builds every request
 * body from the current user id and the stored refresh token.
 */
package com.jh.jhwebview.qgp.net;

import android.text.TextUtils;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.jhtool.netwok.CommonHttpGetTask;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhwebview.qgp.bean.RefreshTokenRequest;
import com.jh.jhwebview.qgp.bean.RefreshTokenResponse;

public class RefreshTokenHelper {
    /**
     * Name of the preferences file that holds all five keys declared below.
     */
    public static final String FILE_NAME = "token_info_file";
    //用户id
    private static final String USER_ID = "user_id";
    //过期时间
    private static final String TOKEN_EPIRE_TIME = "token_epire_time";
    public static final String TOKEN = "token";
    private static final String REFRESH_TOKEN_EPIRE_TIME = "refresh_token_epire_time";
    private static final String REFRESH_TOKEN = "refresh_token";

    /**
     * Expiry values are kept as epoch-millisecond strings. They are either stripped out of the
     * login string by resetToken or taken from a response Date's getTime().
     */
    public static String getTokenEpireTime() {
        return SharedPreferencesUtil.getInstance().getSharedData(FILE_NAME, TOKEN_EPIRE_TIME);
    }

    public static String getRefreshToken() {
        return SharedPreferencesUtil.getInstance().getSharedData(FILE_NAME, REFRESH_TOKEN);
    }

    public static String getRefreshTokenEpireTime() {
        return SharedPreferencesUtil.getInstance().getSharedData(FILE_NAME, REFRESH_TOKEN_EPIRE_TIME);
    }

    /**
     * 获取刷新Token的条件
     *
     * @return
     */
    private static RefreshTokenRequest getReaquest() {
        // The request always carries the current ContextDTO user id together with the refresh
        // token chosen below.
        RefreshTokenRequest tokenRequest = new RefreshTokenRequest();
        tokenRequest.setUserId(ContextDTO.getUserId());
        String refreshToken = SharedPreferencesUtil.getInstance().getSharedData(FILE_NAME, REFRESH_TOKEN);
        // When no refresh token is stored, this falls back to the second "@@" field of the login
        // token string. Any failure there, such as no string or too few fields, is swallowed and
        // leaves refreshToken unchanged.
        if (TextUtils.isEmpty(refreshToken)) {
            try {
                refreshToken = SharedPreferencesUtil.getInstance().getTokeMsg().split("@@")[1];
            } catch (Exception e) {

            }
        }
        tokenRequest.setRefreshToken(refreshToken);
        return tokenRequest;
    }


    /**
     * 重置token
     */
    public static void resetToken() {
        String userId = SharedPreferencesUtil.getInstance().getSharedData(FILE_NAME, USER_ID);
        String newUserId = ILoginService.getIntance().getLoginUserId();
        // Returns early when the stored user id matches the logged-in one. Repeated calls
        // therefore do not overwrite tokens that were renewed since the last user change.
        if (userId.equals(newUserId)) {
            return;
        }
        //更新userId
        SharedPreferencesUtil.getInstance().saveSharedData(FILE_NAME, USER_ID, ILoginService.getIntance().getLoginUserId());
        String token = SharedPreferencesUtil.getInstance().getTokeMsg();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // Field order in the login string as read here: [0] refresh-token expiry, [1] refresh
        // token, [2] token expiry, [3] token. The string is expected to hold at least four fields.
        String[] tokens = token.split("@@");

        //更新token
        SharedPreferencesUtil.getInstance().saveSharedData(FILE_NAME, TOKEN, tokens[3]);
        SharedPreferencesUtil.getInstance().saveSharedData(FILE_NAME, REFRESH_TOKEN, tokens[1]);

        String tokenExpire = tokens[2];
        // Strips the date wrapper so only the millisecond number remains, e.g.
        // "/Date(123456+0800)/" becomes "123456". Only this exact offset suffix is removed; any
        // other text left behind makes isInvalidTime treat the value as expired.
        tokenExpire = tokenExpire.replace("/Date(", "");
        tokenExpire = tokenExpire.replace("+0800)/", "");

        //跟新token的过期时间
        SharedPreferencesUtil.getInstance().saveSharedData(FILE_NAME, TOKEN_EPIRE_TIME, tokenExpire);


        String tokenRefreshExpire = tokens[0];
        tokenRefreshExpire = tokenRefreshExpire.replace("/Date(", "");
        tokenRefreshExpire = tokenRefreshExpire.replace("+0800)/", "");
        //跟新refresh_token的过期时间
        SharedPreferencesUtil.getInstance().saveSharedData(FILE_NAME, REFRESH_TOKEN_EPIRE_TIME, tokenRefreshExpire);

    }

    /**
     * Passes a usable access token to callBack along one of three paths: the stored token, one
     * token request, or a refresh-token renewal followed by a token request. A null callBack is
     * allowed and only skips the reporting.
     */
    public static void refreshToken(final ICallBack callBack) {

        String tokenExpire = SharedPreferencesUtil.getInstance().getSharedData(FILE_NAME, TOKEN_EPIRE_TIME);
        // Fast path with no network call: the stored token passes isInvalidTime, including its
        // one-minute margin.
        if (!isInvalidTime(tokenExpire)) {
            //token还有效，就直接回调
            if (callBack != null) {
                callBack.success(SharedPreferencesUtil.getInstance().getSharedData(FILE_NAME, TOKEN));
            }
            return;
        }
        //如果token无效，则判断刷新的token是否有效
        String refreshTokenExpire = SharedPreferencesUtil.getInstance().getSharedData(FILE_NAME, REFRESH_TOKEN_EPIRE_TIME);
        // The access token has expired but the refresh token has not, so a single POST to the
        // token endpoint is enough.
        if (!isInvalidTime(refreshTokenExpire)) {
            //如果刷新的token也没有过期，则直接用刷新的token加载数据
            HttpRequestUtils.postHttpData(getReaquest(), Conf.getTokenUrl(), new ICallBack<RefreshTokenResponse>() {
                @Override
                public void success(RefreshTokenResponse refreshTokenResponse) {
                    // Only a successful response with a non-empty token overwrites the stored
                    // token and its expiry.
                    if (refreshTokenResponse != null && refreshTokenResponse.isIsSuccess() && !TextUtils.isEmpty(refreshTokenResponse.getToken())) {

                        SharedPreferencesUtil.getInstance().saveSharedData(FILE_NAME, TOKEN, refreshTokenResponse.getToken());

                        // The expiry is saved as the Date's epoch milliseconds in string form,
                        // which is the format isInvalidTime parses.
                        SharedPreferencesUtil.getInstance().saveSharedData(FILE_NAME, TOKEN_EPIRE_TIME, refreshTokenResponse.getTokenExpireTime().getTime() + "");

                    }

                    // Any non-null response is reported as success with whatever token is now
                    // stored, even if the call was not successful. Only a null response reaches
                    // fail, with a parse-error message.
                    if (refreshTokenResponse != null) {
                        if (callBack != null) {
                            callBack.success(SharedPreferencesUtil.getInstance().getSharedData(FILE_NAME, TOKEN));
                        }
                    } else {
                        if (callBack != null) {
                            callBack.fail("数据解析错误，请稍后重试", false);
                        }
                    }
                }

                @Override
                public void fail(String errorMessage, boolean netError) {
                    if (callBack != null) {
                        callBack.fail(errorMessage, netError);
                    }
                }
            }, RefreshTokenResponse.class);
        } else {
            //如果刷新和token都过期的，需要先刷新保存的刷新token

            HttpRequestUtils.postHttpData(getReaquest(), Conf.getNewRefreshTokenUrl(), new ICallBack<RefreshTokenResponse>() {
                @Override
                public void success(RefreshTokenResponse refreshTokenResponse) {
                    // Both have expired, so the refresh token is renewed first. The renewed token
                    // and its expiry are saved only on a successful, non-empty response.
                    if (refreshTokenResponse != null && refreshTokenResponse.isIsSuccess() && !TextUtils.isEmpty(refreshTokenResponse.getRefreshToken())) {
                        SharedPreferencesUtil.getInstance().saveSharedData(FILE_NAME, REFRESH_TOKEN, refreshTokenResponse.getRefreshToken());

                        SharedPreferencesUtil.getInstance().saveSharedData(FILE_NAME, REFRESH_TOKEN_EPIRE_TIME, refreshTokenResponse.getRefresheEpireTime().getTime() + "");
                    }
                    // The token request goes out even when the renewal was unsuccessful.
                    // getReaquest is called again here so that it picks up the renewed refresh
                    // token if one was just saved.
                    HttpRequestUtils.postHttpData(getReaquest(), Conf.getTokenUrl(), new ICallBack<RefreshTokenResponse>() {
                        @Override
                        public void success(RefreshTokenResponse refreshTokenResponse) {
                            if (refreshTokenResponse != null && refreshTokenResponse.isIsSuccess() && !TextUtils.isEmpty(refreshTokenResponse.getToken())) {

                                SharedPreferencesUtil.getInstance().saveSharedData(FILE_NAME, TOKEN, refreshTokenResponse.getToken());

                                SharedPreferencesUtil.getInstance().saveSharedData(FILE_NAME, TOKEN_EPIRE_TIME, refreshTokenResponse.getTokenExpireTime().getTime() + "");

                            }

                            if (refreshTokenResponse != null) {
                                if (callBack != null) {
                                    callBack.success(SharedPreferencesUtil.getInstance().getSharedData(FILE_NAME, TOKEN));
                                }
                            } else {
                                if (callBack != null) {
                                    callBack.fail("数据解析错误，请稍后重试", false);
                                }
                            }
                        }

                        @Override
                        public void fail(String errorMessage, boolean netError) {
                            if (callBack != null) {
                                callBack.fail(errorMessage, netError);
                            }
                        }
                    }, RefreshTokenResponse.class);
                }

                // A failed refresh-token renewal is reported to the caller's callback.
                @Override
                public void fail(String errorMessage, boolean netError) {
                    if (callBack != null) {
                        callBack.fail(errorMessage, netError);
                    }
                }
            }, RefreshTokenResponse.class);

        }
    }

    /**
     * 刷新token
     * @param jhBaseTask
     */
    public static void refreshToken(JHBaseTask jhBaseTask) {
        if (jhBaseTask == null ){
            return;
        }
        // Only a 401 from one of these two task types lets the refresh go ahead. A task of any
        // other JHBaseTask type passes both checks and always triggers a refresh.
        if (jhBaseTask instanceof CommonHttpGetTask && ((CommonHttpGetTask)jhBaseTask).getCode() != 401){
            return;
        }
        if (jhBaseTask instanceof CommonHttpTask && ((CommonHttpTask)jhBaseTask).getCode() != 401){
            return;
        }
        // Unlike the callback overload, this ignores the stored expiry times and always renews the
        // refresh token before requesting a new access token. Results are only saved to
        // preferences, and both fail handlers do nothing.
        HttpRequestUtils.postHttpData(getReaquest(), Conf.getNewRefreshTokenUrl(), new ICallBack<RefreshTokenResponse>() {
            @Override
            public void success(RefreshTokenResponse refreshTokenResponse) {
                if (refreshTokenResponse.isIsSuccess() && !TextUtils.isEmpty(refreshTokenResponse.getRefreshToken())) {
                    SharedPreferencesUtil.getInstance().saveSharedData(FILE_NAME, REFRESH_TOKEN, refreshTokenResponse.getRefreshToken());

                    SharedPreferencesUtil.getInstance().saveSharedData(FILE_NAME, REFRESH_TOKEN_EPIRE_TIME, refreshTokenResponse.getRefresheEpireTime().getTime() + "");
                }
                HttpRequestUtils.postHttpData(getReaquest(), Conf.getTokenUrl(), new ICallBack<RefreshTokenResponse>() {
                    @Override
                    public void success(RefreshTokenResponse refreshTokenResponse) {
                        // Same save rule as the callback path: the stored token and expiry change
                        // only on a successful response with a non-empty token.
                        if (refreshTokenResponse.isIsSuccess() && !TextUtils.isEmpty(refreshTokenResponse.getToken())) {

                            SharedPreferencesUtil.getInstance().saveSharedData(FILE_NAME, TOKEN, refreshTokenResponse.getToken());

                            SharedPreferencesUtil.getInstance().saveSharedData(FILE_NAME, TOKEN_EPIRE_TIME, refreshTokenResponse.getTokenExpireTime().getTime() + "");

                        }
                    }

                    @Override
                    public void fail(String errorMessage, boolean netError) {

                    }
                }, RefreshTokenResponse.class);
            }

            @Override
            public void fail(String errorMessage, boolean netError) {

            }
        }, RefreshTokenResponse.class);
    }

    /**
     * 判断时间是否过期
     *
     * @param timeStr
     * @return
     */
    private static boolean isInvalidTime(String timeStr) {
        // An empty or non-numeric string counts as expired, so a missing value always forces a
        // refresh.
        if (TextUtils.isEmpty(timeStr)) {
            return true;
        }
        long time = 0;
        try {
            time = Long.parseLong(timeStr);
        } catch (Exception e) {
            return true;
        }
        // A time is valid only when it lies more than 60000 ms in the future. For example, with
        // now at 1,000,000, a stored 1,100,000 is valid, while 1,050,000 is already treated as
        // expired.
        if (System.currentTimeMillis() - time < 0 && time - System.currentTimeMillis() > 60000L) {
            //token还有效
            return false;
        }
        return true;
    }


}
