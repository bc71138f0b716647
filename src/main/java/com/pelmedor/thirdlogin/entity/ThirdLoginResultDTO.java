/*
 * Holds the server's reply to a third-party login. thirdLong accepts it only when IsSuccess is
 * true and Account and PWD are both non-empty, and then signs in to the app with that account and
 * password pair.
 */
package com.pelmedor.thirdlogin.entity;

/**
 * 登录结果实体
 */

public class ThirdLoginResultDTO {

    private String Account;
    private boolean IsSuccess;
    private String Message;
    private String PWD;
    /**
     * Carried along but not read by the login flow, which relies on IsSuccess alone.
     */
    private String StatusCode;
    private String UserId;

    /**
     * The getter keeps the field's Is prefix, which gives the name isIsSuccess.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public String getPWD() {
        return PWD;
    }

    public void setPWD(String PWD) {
        this.PWD = PWD;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
