/*
 * Holds the reply to a token refresh: the new token and refresh token, their expiry times, a
 * success flag and a message. IsSuccess and Message carry the server's verdict beside the token
 * fields, which stay null when absent from the parsed JSON.
 */
package com.jh.jhwebview.qgp.bean;

import java.util.Date;

public class RefreshTokenResponse {

    private String Token;
    private String RefreshToken;
    private Date TokenExpireTime;
    private boolean IsSuccess;
    /**
     * Gson fills this only from a JSON key spelled exactly like the field, and both Date fields
     * parse only if the configured Gson date format matches the server's.
     */
    private Date RefresheEpireTime;
    private String Message;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    public void setRefreshToken(String RefreshToken) {
        this.RefreshToken = RefreshToken;
    }

    public Date getTokenExpireTime() {
        return TokenExpireTime;
    }

    public void setTokenExpireTime(Date TokenExpireTime) {
        this.TokenExpireTime = TokenExpireTime;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public Date getRefresheEpireTime() {
        return RefresheEpireTime;
    }

    public void setRefresheEpireTime(Date RefresheEpireTime) {
        this.RefresheEpireTime = RefresheEpireTime;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
