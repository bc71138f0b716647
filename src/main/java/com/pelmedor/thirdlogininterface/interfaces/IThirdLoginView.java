package com.pelmedor.thirdlogininterface.interfaces;

import android.content.Intent;

import com.pelmedor.thirdlogininterface.callback.IThirdLoginStatusChange;
import com.pelmedor.thirdlogininterface.constant.ThirdLoginType;

/**
 * The row of third-party login buttons under a login form.
 */
public interface IThirdLoginView {
    void setLoginStatusChangeListener(IThirdLoginStatusChange statusChangeListener);

    /**
     * The host activity forwards its own results here so that a login started from this row can
     * finish.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void addData(int accountSrc);

    void removeData(ThirdLoginType type);

    void wechatLogin();
}
