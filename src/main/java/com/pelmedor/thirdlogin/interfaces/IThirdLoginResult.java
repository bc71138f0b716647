/*
 * Callback contract a login backend uses to report cancel, success, error with a message, or bind,
 * each tagged with its ThirdLoginType.
 */
package com.pelmedor.thirdlogin.interfaces;

import com.pelmedor.thirdlogininterface.constant.ThirdLoginType;

public interface IThirdLoginResult {


    void onCancel(ThirdLoginType type);

    void onSucess(ThirdLoginType type);

    void onError(ThirdLoginType type,String message);

    void onBind(ThirdLoginType type);

}
