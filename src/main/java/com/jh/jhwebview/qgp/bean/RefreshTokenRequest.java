/*
 * Carries the refresh token, user id and current token sent to obtain a new token; with no
 * annotations, Gson's default naming uses the capitalised field names as JSON keys.
 */
package com.jh.jhwebview.qgp.bean;

public class RefreshTokenRequest {

    private String RefreshToken;
    private String UserId;
    private String Token;

    public String getRefreshToken() {
        return RefreshToken;
    }

    public void setRefreshToken(String RefreshToken) {
        this.RefreshToken = RefreshToken;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }
}
