/*
 * View callbacks for a password change result, each passing a message.
 */
package com.jh.common.enterpriselogin.interfaceview;

public interface InterfaceEnterpriseChangePwdView {
    void onSuccess(String string);
    void onFail(String string);
}
