/*
 * Request bean carrying a refresh token, a user id and the current token; each setter stores its
 * argument unchanged and each getter returns it.
 */
package com.jh.jhpay.bean;

public class RefreshTokenRequest {
    private String RefreshToken;

    public String getRefreshToken() {
        return RefreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        RefreshToken = refreshToken;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    private String UserId;
    private String Token;
}
