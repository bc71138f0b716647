/*
 * Builds an account log-off request from the logged-in user ID, the app ID, and the caller's
 * verification code and reason. It runs the request as a LogOffTask on the given activity and
 * relays the task's outcome to the InterfaceLogOffView. Success passes the returned DTO through,
 * and either failure callback becomes onLogOffFailCallBack.
 */
package com.jh.common.login.presenter;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.bean.LogOffRequest;
import com.jh.common.login.interfaceview.InterfaceLogOffView;
import com.jh.common.login.task.LogOffTask;
import com.jh.common.regisiter.bean.AccountLogOffDTO;
import com.jh.common.regisiter.callback.resultCallBack;
import com.jh.fragment.BaseActivity;

/**
 * 注销账号
 */
public class LogOffPresenter {

    private BaseActivity context;
    private InterfaceLogOffView logOffView;

    public LogOffPresenter(BaseActivity context, InterfaceLogOffView logOffView) {
        this.context = context;
        this.logOffView = logOffView;
    }

    public void logOffOperate(final BaseActivity activity, String verifyCode, String reason) {
        String userId = ContextDTO.getUserId();
        String appId = AppSystem.getInstance().getAppId();
        // The app ID is passed for both the fourth and the fifth constructor arguments.
        LogOffRequest logOffRequest = new LogOffRequest(verifyCode, userId, reason, appId, appId);
        LogOffTask logOffTask = new LogOffTask(activity, logOffRequest, new resultCallBack<AccountLogOffDTO>() {
            @Override
            public void success(AccountLogOffDTO accountLogOffDTO) {
                logOffView.onLogOffSuccessCallBack(accountLogOffDTO);
            }

            @Override
            public void failed(String errorMessage) {
                logOffView.onLogOffFailCallBack(errorMessage);
            }

            // Two-message failure variant; failedmessage is dropped, so the view receives only
            // errorMessage.
            @Override
            public void failed(String errorMessage, String failedmessage) {
                logOffView.onLogOffFailCallBack(errorMessage);
            }
        });
        activity.executeExclude(logOffTask);
    }

}
