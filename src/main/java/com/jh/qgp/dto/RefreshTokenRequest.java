/*
 * Carries the user id, the current token and the refresh token for a token refresh request. Each
 * field is read and written only through its matching getter and setter, and none of them checks
 * its value.
 */
package com.jh.qgp.dto;

public class RefreshTokenRequest {

	/** 刷新令牌 */
	private String RefreshToken;
	/** 用户ID */
	private String UserId;
	/** 令牌 */
	private String Token;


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

}
