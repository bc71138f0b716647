/*
 * View callbacks for the user-info and check requests, each with its own success and failure
 * method.
 */
package com.jh.common.enterpriselogin.interfaceview;

import com.jh.common.enterpriselogin.model.res.UserInfoRes;

public interface InterfaceUserView {
    void onUserSuccess(UserInfoRes res);
    void onCheckSuccess(String string);
    void onUserFail(String string);
    void onCheckFail(String string);
}
