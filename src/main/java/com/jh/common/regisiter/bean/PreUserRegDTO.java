package com.jh.common.regisiter.bean;

/**
 * A registration with a phone number: the account, its password, the code that was sent to it and
 * the app it registers in. The field names are the keys the user service reads.
 */
public class PreUserRegDTO {
    private String Account;
    private String Pwd;
    private String AuthCode;
    private String AppId;

    /**
     * The values are stored as given, and none of them is checked.
     */
    public PreUserRegDTO(String account, String pwd, String authCode, String appId) {
        Account = account;
        Pwd = pwd;
        AuthCode = authCode;
        AppId = appId;
    }

    public String getAccount() {
        return Account;
    }
}
