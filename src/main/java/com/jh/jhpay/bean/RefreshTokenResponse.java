/*
 * Response bean for a token refresh: a new token and refresh token, the expiry time of each, a
 * success flag and a message. Accessors only store and return values. The Date fields hand back
 * the same mutable Date objects they were given, so changing one changes the bean.
 */
package com.jh.jhpay.bean;

import java.util.Date;

public class RefreshTokenResponse {
    private String Token;
    private String RefreshToken;
    private Date TokenExpireTime;
    private boolean IsSuccess;
    private Date RefresheEpireTime;
    private String Message;

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        RefreshToken = refreshToken;
    }

    public Date getTokenExpireTime() {
        return TokenExpireTime;
    }

    public void setTokenExpireTime(Date tokenExpireTime) {
        TokenExpireTime = tokenExpireTime;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public Date getRefresheEpireTime() {
        return RefresheEpireTime;
    }

    public void setRefresheEpireTime(Date refresheEpireTime) {
        RefresheEpireTime = refresheEpireTime;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
