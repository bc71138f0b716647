package com.jh.common.login.bean;

/**
 * A password reset with the code sent to the phone. The field names are the keys the user service
 * reads.
 */
public class ResetPasswordParam {
    /**
     * Each field name becomes its JSON key, so renaming a field changes the request. There are no
     * getters.
     */
    private String AppId;
    private String Account;
    private String AuthCode;
    private String Pwd;

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public void setAuthCode(String authCode) {
        AuthCode = authCode;
    }

    public void setPwd(String pwd) {
        Pwd = pwd;
    }
}
