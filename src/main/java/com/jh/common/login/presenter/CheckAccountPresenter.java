package com.jh.common.login.presenter;

import com.jh.app.util.BaseTask;
import com.jh.common.login.IRegisterService;
import com.jh.common.login.interfaceview.InterfaceCheckAccountView;
import com.jh.common.regisiter.bean.RegReturnInfoDTO;
import com.jh.exception.JHException;
import com.jh.fragment.BaseActivity;

/**
 * Asks the user service whether an account is registered already.
 */
public class CheckAccountPresenter {
    private BaseActivity context;
    private InterfaceCheckAccountView checkView;

    public CheckAccountPresenter(BaseActivity context, InterfaceCheckAccountView checkView) {
        this.context = context;
        this.checkView = checkView;
    }

    /**
     * Runs on the activity passed in, not the one given to the constructor.
     */
    public void checkAccount(BaseActivity activity, final String account) {
        activity.executeExclude(new BaseTask() {
            private RegReturnInfoDTO info;

            @Override
            public void doTask() throws JHException {
                info = IRegisterService.getIntance().checkAccount(account);
            }

            @Override
            public void success() {
                // Reached whenever the service answered. Its success flag is passed on as the
                // registered flag and may be false.
                checkView.onCheckRegistered(info.isIsSuccess(), info.getMessage());
            }

            @Override
            public void fail(String errorMsg) {
                // The error text of a failed request goes through unchanged.
                checkView.onCheckFail(errorMsg);
            }
        });
    }
}
