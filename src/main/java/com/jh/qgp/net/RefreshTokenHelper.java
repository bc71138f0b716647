/*
 * Keeps the "token_info_file" preferences in step with the logged-in user, and renews the access
 * token through two chained POSTs: the first gets a new refresh token, and the second uses the
 * refresh token to get a new access token. resetToken blanks the file on logout, or seeds it from
 * the "@@"-separated login token message when the user has changed. refreshToken(ICallBack) calls
 * resetToken first and renews only when the stored expiry is missing, unreadable or within a
 * minute, then hands the stored token to the callback. refreshToken(JHBaseTask) renews after a 401
 * without reporting back.
 */
package com.jh.qgp.net;

import android.text.TextUtils;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.jhtool.netwok.CommonHttpGetTask;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.qgp.dto.RefreshTokenRequest;
import com.jh.qgp.dto.RefreshTokenResponse;

public class RefreshTokenHelper {

    /**
     * The user id comes from ContextDTO. The refresh token is the stored one, or, when that is
     * empty, the second "@@" field of the login token message. If that message is null or too
     * short, the exception is swallowed and an empty refresh token is sent.
     */
    private static RefreshTokenRequest getReaquest(){
        RefreshTokenRequest request = new RefreshTokenRequest();

        String userId = ContextDTO.getUserId();
        request.setUserId(userId);
        String refreshToken = SharedPreferencesUtil.getInstance().getSharedData("token_info_file", "refresh_token");
        if(TextUtils.isEmpty(refreshToken)){
            String token ="";
            try {
                token = SharedPreferencesUtil.getInstance().getTokeMsg().split("@@")[1];
            }catch (Exception e){}
            refreshToken = token;
        }
        request.setRefreshToken(refreshToken);
        return request;
    }

    public static void resetToken(){
        // When logged out, all five keys are blanked, so the next login is seen as a user change
        // and gets reseeded.
        if(!ILoginService.getIntance().isUserLogin()){//清空数据
            SharedPreferencesUtil.getInstance().saveSharedData("token_info_file","user_id","");
            SharedPreferencesUtil.getInstance().saveSharedData("token_info_file", "token", "");
            SharedPreferencesUtil.getInstance().saveSharedData("token_info_file", "refresh_token", "");
            SharedPreferencesUtil.getInstance().saveSharedData("token_info_file", "token_epire_time", "");
            SharedPreferencesUtil.getInstance().saveSharedData("token_info_file","refresh_token_epire_time","");
            return;
        }

        String userId = SharedPreferencesUtil.getInstance().getSharedData("token_info_file","user_id");
        // If the stored user id matches the current login, the stored values already belong to
        // this user and the token message is not parsed again.
        if(userId.equals(ILoginService.getIntance().getLoginUserId())){
            return;
        }
        // user_id is saved before the message is checked, so with an empty message the other keys
        // keep their earlier values and later calls skip seeding for this user.
        SharedPreferencesUtil.getInstance().saveSharedData("token_info_file", "user_id", ILoginService.getIntance().getLoginUserId());
        String token = SharedPreferencesUtil.getInstance().getTokeMsg();
        if(TextUtils.isEmpty(token)){
            return ;
        }
        // Field order as used here: [0] refresh expiry, [1] refresh token, [2] token expiry, [3]
        // token; the message needs at least four fields.
        String info[] = token.split("@@");

        SharedPreferencesUtil.getInstance().saveSharedData("token_info_file", "token", info[3]);
        SharedPreferencesUtil.getInstance().saveSharedData("token_info_file", "refresh_token", info[1]);
        // Stripping the wrapper leaves the bare number, for example "/Date(123+0800)/" becomes
        // "123", which isInvalidTime parses as epoch milliseconds.
        String tokenEpireTime = info[2].replace("/Date(","").replace("+0800)/","");
        SharedPreferencesUtil.getInstance().saveSharedData("token_info_file","token_epire_time",tokenEpireTime);
        String refreshTokenEpireTime = info[0].replace("/Date(","").replace("+0800)/","");
        SharedPreferencesUtil.getInstance().saveSharedData("token_info_file","refresh_token_epire_time",refreshTokenEpireTime);
    }

    public static void refreshToken(final ICallBack callback) {
        // The reset runs first, so the expiry read below belongs to the current user. On logout it
        // also blanks the token, so the callback below receives an empty string.
        resetToken();
        if(!ILoginService.getIntance().isUserLogin()){
            if(callback != null){
                callback.success(SharedPreferencesUtil.getInstance().getSharedData("token_info_file", "token"));
            }
            return;
        }
        String expireTime = SharedPreferencesUtil.getInstance().getSharedData("token_info_file", "token_epire_time");
        // Renewal happens only when the expiry is missing, unparsable, already past or less than a
        // minute away.
        if(isInvalidTime(expireTime)){
            HttpRequestUtils.postHttpData(getReaquest(), Conf.getNewRefreshTokenUrl(), new ICallBack<RefreshTokenResponse>() {
                @Override
                public void success(RefreshTokenResponse  response) {
                    // A failed first response does not stop the chain; the second request goes on
                    // with whatever refresh token is stored.
                    if (response.isIsSuccess() && !TextUtils.isEmpty(response.getRefreshToken())) {
                        SharedPreferencesUtil.getInstance().saveSharedData("token_info_file","refresh_token",response.getRefreshToken());
                        SharedPreferencesUtil.getInstance().saveSharedData("token_info_file","refresh_token_epire_time",String.valueOf(response.getRefresheEpireTime().getTime()));
                    }
                    // getReaquest is called after the save above, so this request carries the
                    // refresh token that was just received.
                    HttpRequestUtils.postHttpData(getReaquest(), Conf.getTokenUrl(), new ICallBack<RefreshTokenResponse>() {
                        @Override
                        public void success(RefreshTokenResponse response) {

                            if (response != null && response.isIsSuccess() && !TextUtils.isEmpty(response.getToken())) {
                                SharedPreferencesUtil.getInstance().saveSharedData("token_info_file", "token", response.getToken());
                                SharedPreferencesUtil.getInstance().saveSharedData("token_info_file", "token_epire_time", String.valueOf(response.getTokenExpireTime().getTime()));
                            }

                            // On a non-success response the callback first gets success with the
                            // stored token and then fail, so it has to cope with both calls.
                            if (response != null ) {
                                if (callback != null) {
                                    callback.success(SharedPreferencesUtil.getInstance().getSharedData("token_info_file", "token"));
                                }
                                if (callback != null && !response.isIsSuccess() ){
                                    if(!TextUtils.isEmpty(response.getMessage())) {
                                        callback.fail(response.getMessage(), false);
                                    } else {
                                        callback.fail("登录的Token信息即将失效,请您尽快重新登录", false);
                                    }
                                }
                            } else {
                                // Only a null response leads to fail alone, with a parse-error
                                // message.
                                if (callback != null) {
                                    callback.fail("数据解析错误，请稍后重试", false);
                                }
                            }
                        }

                        @Override
                        public void fail(String errorMsg, boolean isNetWorkError) {
                            if (callback != null) {
                                callback.fail(errorMsg, isNetWorkError);
                            }
                        }
                    },RefreshTokenResponse.class);
                }

                // A failure of the first request is reported to the callback.
                @Override
                public void fail(String error, boolean isNetError) {
                    if (callback != null) {
                        callback.fail(error, isNetError);
                    }
                }
            },RefreshTokenResponse.class);
        }else {
            // A token that is still valid is handed back at once, with no network call.
            if (callback != null) {
                callback.success(SharedPreferencesUtil.getInstance().getSharedData("token_info_file", "token"));
            }
        }
    }

    /**
     * Renews with no caller feedback, and only for a logged-in user and a non-null task.
     */
    public static void refreshToken(final JHBaseTask task) {
        if(!ILoginService.getIntance().isUserLogin()){
            return;
        }
        if(task == null){
            return;
        }
        //401才去刷新token
        if(task instanceof CommonHttpGetTask){
            int code = ((CommonHttpGetTask) task).getCode();
            if(code != 401){
                return;
            }
        }

        if(task instanceof CommonHttpTask){
            int code = ((CommonHttpTask) task).getCode();
            if(code != 401){
                return;
            }
        }

        HttpRequestUtils.postHttpData(getReaquest(), Conf.getNewRefreshTokenUrl(), new ICallBack<RefreshTokenResponse>() {
            @Override
            public void success(RefreshTokenResponse  response) {
                if (response.isIsSuccess() && !TextUtils.isEmpty(response.getRefreshToken())) {
                    SharedPreferencesUtil.getInstance().saveSharedData("token_info_file","refresh_token",response.getRefreshToken());
                    SharedPreferencesUtil.getInstance().saveSharedData("token_info_file","refresh_token_epire_time",String.valueOf(response.getRefresheEpireTime().getTime()));
                }
                HttpRequestUtils.postHttpData(getReaquest(), Conf.getTokenUrl(), new ICallBack<RefreshTokenResponse>() {
                    @Override
                    public void success(RefreshTokenResponse response) {

                        if (response.isIsSuccess() && !TextUtils.isEmpty(response.getToken())) {
                            SharedPreferencesUtil.getInstance().saveSharedData("token_info_file", "token", response.getToken());
                            SharedPreferencesUtil.getInstance().saveSharedData("token_info_file", "token_epire_time", String.valueOf(response.getTokenExpireTime().getTime()));
                        }
                    }

                    // Failures of either request are dropped, and the stored token stays as it
                    // was.
                    @Override
                    public void fail(String errorMsg, boolean isNetWorkError) {
                    }
                },RefreshTokenResponse.class);
            }

            @Override
            public void fail(String error, boolean isNetError) {

            }
        },RefreshTokenResponse.class);
    }

    /**
     * Treats the stamp as expired when it is within 60,000 ms of now. For example, with now
     * 1,000,000, a stored 1,030,000 is 30,000 ahead, which is 60,000 or less, so true; a stored
     * 1,100,000 is 100,000 ahead, so false.
     */
    private static boolean isInvalidTime(String time){//有效期提前1分钟
        boolean result = false;
        if(TextUtils.isEmpty(time)){
            return true;
        }
        Long long_time = 0l;
        try {
            long_time = Long.parseLong(time);
        } catch (Exception e) {
            return true;
        }
        long current = System.currentTimeMillis();
        if(current-long_time >= 0||(long_time-current <= 1*60*1000) ){
            result=true;
        }

        return result;
    }
}
