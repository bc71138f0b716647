package com.jh.common.login.presenter;

import com.jh.app.util.BaseTask;
import com.jh.common.login.IRegisterService;
import com.jh.common.login.interfaceview.InterfaceCheckCodeView;
import com.jh.common.regisiter.bean.RegReturnInfoDTO;
import com.jh.exception.JHException;
import com.jh.fragment.BaseActivity;

/**
 * Asks the user service whether the code that the user entered is the one sent to the phone.
 */
public class CheckCodePresenter {
    private BaseActivity context;
    private InterfaceCheckCodeView checkCodeView;

    public CheckCodePresenter(BaseActivity context, InterfaceCheckCodeView checkCodeView) {
        this.context = context;
        this.checkCodeView = checkCodeView;
    }

    /**
     * codeType goes to the service unchanged. The task runs on the activity passed in, not the
     * constructor's.
     */
    public void checkCode(BaseActivity activity, final String account, final String code, final int codeType) {
        activity.executeExclude(new BaseTask() {
            private RegReturnInfoDTO info;

            @Override
            public void doTask() throws JHException {
                info = IRegisterService.getIntance().checkAuthCode(account, code, codeType);
            }

            @Override
            public void success() {
                // Any answer, right code or wrong, goes to onCheckCodeSuccess with the service's
                // flag.
                checkCodeView.onCheckCodeSuccess(info.isIsSuccess(), info.getMessage());
            }

            @Override
            public void fail(String errorMsg) {
                // A request error is replaced by one fixed message, and errorMsg is dropped.
                checkCodeView.onCheckCodefailed("验证失败");
            }
        });
    }
}
