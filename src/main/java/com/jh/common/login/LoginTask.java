package com.jh.common.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.jh.app.util.BaseTask;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.util.GsonUtil;
import com.jh.utils.PublicUrls;

/**
 * Logs in against the user service at the address that AddressConfig gives
 * (PublicUrls.getLoginAddress): with account and password, with a one-tap token, or as an
 * organisation's administrator. The answer is a ContextDTO.ReturnInfo; when it succeeds it is kept
 * as the session, the account and password are remembered, the login is announced (the login
 * broadcast, content 1) and the caller registered by setLoginCallBack is told once.
 */
public class LoginTask {

    /** The answer of one login: the server's message and the user's id, or why it failed. */
    public interface ILoginResult {
        void success(String msg, String userId);

        void failed(String errorMessage);
    }

    /**
     * Static: one callback for all LoginTask instances. A later set replaces an earlier one.
     */
    private static ILoginSuccessActivity.ILoginSuccess loginCallBack;
    private final Context context;

    public LoginTask(Context context) {
        this.context = context;
    }

    /** The caller to tell when the next login succeeds; null drops it. */
    public static void setLoginCallBack(ILoginSuccessActivity.ILoginSuccess callBack) {
        loginCallBack = callBack;
    }

    /** Account and password login. */
    public void asyncLogin(String account, String pwd, boolean isAutoLogin, ILoginResult result) {
        JsonObject dto = new JsonObject();
        dto.addProperty("Account", account);
        dto.addProperty("Pwd", pwd);
        dto.addProperty("AppId", AppSystem.getInstance().getAppId());
        dto.addProperty("IsAutoLogin", isAutoLogin);
        JsonObject request = new JsonObject();
        request.add("mobLoginDTO", dto);
        run(PublicUrls.getLoginAddress(false, false, false), request.toString(), account, pwd, result);
    }

    /** One-tap login with the token of the carrier's sign-in. */
    public void asyncLogin(String token, ILoginResult result) {
        JsonObject dto = new JsonObject();
        dto.addProperty("Token", token);
        dto.addProperty("AppId", AppSystem.getInstance().getAppId());
        JsonObject request = new JsonObject();
        request.add("oneClickLoginDTO", dto);
        // Null account and password, so a token login remembers neither.
        run(PublicUrls.getLoginAddress(false, true, false), request.toString(), null, null, result);
    }

    /** An organisation administrator's login; request is the JSON that the caller built. */
    public void asyncOrgLogin(String account, String pwd, String request, ILoginResult result) {
        // request is sent exactly as the caller built it.
        run(PublicUrls.getLoginAddress(false, false, true), request, account, pwd, result);
    }

    private void run(final String url, final String request, final String account, final String pwd,
                     final ILoginResult result) {
        ConcurrenceExcutor.getInstance().appendTask(new BaseTask() {
            private String answer;
            private ContextDTO.ReturnInfo info;

            @Override
            public void doTask() throws JHException {
                answer = new JHHttpClient().request(url, request);
                // An empty answer is not parsed and counts as failure.
                info = TextUtils.isEmpty(answer) ? null : GsonUtil.parseMessage(answer, ContextDTO.ReturnInfo.class);
            }

            @Override
            public void success() {
                // Success needs a parsed answer, the success flag and a ContextDTO. Otherwise the
                // caller gets the server's message, or null when nothing parsed.
                if (info == null || !info.isIsSuccess() || info.getContextDTO() == null) {
                    result.failed(info == null ? null : info.getMessage());
                    return;
                }
                // Session saved and login broadcast sent before the caller hears of success, so it
                // sees the saved session.
                saveLogin(answer, account, pwd);
                result.success(info.getMessage(), info.getContextDTO().getLoginUserID());
                // Read and cleared before the call, so it fires once even if loginSuccess sets a
                // new callback.
                ILoginSuccessActivity.ILoginSuccess callBack = loginCallBack;
                loginCallBack = null;
                if (callBack != null) {
                    callBack.loginSuccess();
                }
            }

            @Override
            public void fail(String errorMsg) {
                // The task's own error message, e.g. from a network failure.
                result.failed(errorMsg);
            }
        });
    }

    private void saveLogin(String answer, String account, String pwd) {
        SharedPreferencesUtil preferences = SharedPreferencesUtil.getInstance();
        // The whole raw answer is stored as the session.
        preferences.saveSession(answer);
        // The account is remembered only when non-empty; the password is saved with it as given.
        if (!TextUtils.isEmpty(account)) {
            preferences.saveAccount(account);
            preferences.savePassword(pwd);
        }
        Intent intent = new Intent(ILoginService.LOGIN_BROADCAST);
        // Content 1 announces a login; logout sends 2, a cancel -10.
        intent.putExtra(ILoginService.LOGIN_BROADCAST_CONTENT, 1);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}
