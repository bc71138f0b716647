package com.jh.common.regisiter.bean;

/**
 * A request for an SMS code to a new account in the YJ environment, which asks for no image code:
 * the app and the third-party sign-in token stand for it. The field names are the keys the user
 * service reads.
 */
public class YJChangeAccountAuthCodeDTO {
    /**
     * This int is 0 when unset and the strings stay null; keep the names, because they are the
     * keys the service reads.
     */
    private int GenAuthCodeType;
    private String NewAccount;
    private String AuthCode;
    private String AppId;
    /**
     * StrAppId and AppId are separate keys, and both are sent as set.
     */
    private String StrAppId;
    private String Token;

    public void setGenAuthCodeType(int genAuthCodeType) {
        GenAuthCodeType = genAuthCodeType;
    }

    public void setNewAccount(String newAccount) {
        NewAccount = newAccount;
    }

    public void setAuthCode(String authCode) {
        AuthCode = authCode;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setStrAppId(String strAppId) {
        StrAppId = strAppId;
    }

    public void setToken(String token) {
        Token = token;
    }
}
