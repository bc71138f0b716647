package com.jh.common.login.presenter;

import com.jh.app.util.BaseTask;
import com.jh.common.login.IRegisterService;
import com.jh.common.login.interfaceview.InterfaceCodeView;
import com.jh.common.regisiter.bean.RegReturnInfoDTO;
import com.jh.exception.JHException;
import com.jh.fragment.BaseActivity;

/**
 * Asks the user service to send a verification code to a phone. When too many codes were asked
 * for, the service answers with the status code "TryMax" and the screen must ask for an image code,
 * which getCodeByImage sends along.
 */
public class CodePresenter {
    public static final String TRY_MAX = "TryMax";
    private BaseActivity context;
    private InterfaceCodeView codeView;

    public CodePresenter(BaseActivity context, InterfaceCodeView codeView) {
        this.context = context;
        this.codeView = codeView;
    }

    public void getCode(String phone, int codeType) {
        // A null imageCode is what later picks onCodeSuccess over onCodeByImageScuccess.
        request(phone, codeType, null);
    }

    public void getCodeByImage(String phone, String imageCode, int codeType) {
        request(phone, codeType, imageCode);
    }

    private void request(final String phone, final int codeType, final String imageCode) {
        context.executeExclude(new BaseTask() {
            private RegReturnInfoDTO info;

            @Override
            public void doTask() throws JHException {
                info = IRegisterService.getIntance().genAuthCode(phone, codeType, imageCode);
            }

            @Override
            public void success() {
                if (info.isIsSuccess()) {
                    // A success without a message still gets a fixed default text.
                    String message = info.getMessage() == null ? "验证码已发送" : info.getMessage();
                    if (imageCode == null) {
                        codeView.onCodeSuccess(message);
                    } else {
                        codeView.onCodeByImageScuccess(message);
                    }
                } else if (TRY_MAX.equals(info.getStatusCode())) {
                    codeView.onCodeMax(info.getMessage());
                } else {
                    codeView.onFild(info.getMessage());
                }
            }

            @Override
            public void fail(String errorMsg) {
                // A request error drops errorMsg and shows a fixed text.
                codeView.onFild("获取验证码失败");
            }
        });
    }
}
