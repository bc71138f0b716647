/*
 * Callback contract through which account log-off results reach the view layer.
 */
package com.jh.common.login.interfaceview;

import com.jh.common.regisiter.bean.AccountLogOffDTO;

public interface InterfaceLogOffView {

    void onLogOffSuccessCallBack(AccountLogOffDTO dto);

    void onLogOffFailCallBack(String msg);
}
