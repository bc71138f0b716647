package com.jh.common.login.presenter;

import com.jh.app.util.BaseTask;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.IRegisterService;
import com.jh.common.login.interfaceview.InterfaceRegisterView;
import com.jh.common.regisiter.bean.PreUserRegDTO;
import com.jh.common.regisiter.bean.RegReturnInfoDTO;
import com.jh.exception.JHException;
import com.jh.fragment.BaseActivity;

/**
 * Registers a phone account with its password and the code sent to it.
 */
public class RegisterPresenter {
    private BaseActivity context;
    private InterfaceRegisterView registerView;

    public RegisterPresenter(BaseActivity context, InterfaceRegisterView registerView) {
        this.context = context;
        this.registerView = registerView;
    }

    public void register(String account, String password, String code) {
        // The app id comes from AppSystem, not from the caller. The request is built once, before
        // the task runs.
        final PreUserRegDTO dto = new PreUserRegDTO(account, password, code, AppSystem.getInstance().getAppId());
        context.executeExclude(new BaseTask() {
            private RegReturnInfoDTO info;

            @Override
            public void doTask() throws JHException {
                info = IRegisterService.getIntance().registerFPreUser(context, dto);
            }

            @Override
            public void success() {
                if (info.isIsSuccess()) {
                    // On success the view gets the new user id, not a message.
                    registerView.onRegisterSuccess(info.getUserId());
                } else {
                    // A refusal passes both the message and the status code, so the screen can act
                    // on the code.
                    registerView.onRegisterfailed(info.getMessage(), info.getStatusCode());
                }
            }

            @Override
            public void fail(String errorMsg) {
                // Only a fixed text; the request error is dropped.
                registerView.onRegisterfailed("注册失败");
            }
        });
    }
}
