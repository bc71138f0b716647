package com.jh.accountmanager;

import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.app.application.AppSystem;
import com.jh.common.enterpriselogin.callback.ChangePassWordCallback;
import com.jh.common.enterpriselogin.model.req.ChangePassWordParma;
import com.jh.common.enterpriselogin.model.res.BaseRes;
import com.jh.common.enterpriselogin.task.ChangePasswordTask;
import com.jh.common.regisiter.callback.resultCallBack;

/**
 * Changes the logged-in user's password (ChangePasswordTask) once the two entries agree; the
 * callback gets the service's message, or why it was refused.
 */
public class SetPasswordPresent {
    private final ChangePassWordCallback callback;

    public SetPasswordPresent(ChangePassWordCallback callback) {
        this.callback = callback;
    }

    public void submit(String password, String confirm) {
        // A null password throws NullPointerException, while a null confirm counts only as a
        // mismatch. A mismatch is refused before any request goes out.
        if (!password.equals(confirm)) {
            callback.fail("两次输入的密码不一致");
            return;
        }
        // Queued on the shared executor, so submit returns at once. The callback hears later, from
        // the task's result, with the app context rather than an activity.
        ConcurrenceExcutor.getInstance().appendTask(new ChangePasswordTask(AppSystem.getInstance().getContext(),
                new ChangePassWordParma(password), new resultCallBack<BaseRes>() {
            @Override
            public void success(BaseRes result) {
                // A null result would throw here instead of reaching fail.
                callback.success(result.getMessage());
            }

            @Override
            public void failed(String msg) {
                callback.fail(msg);
            }
        }));
    }
}
