/*
 * Holds the result of a token refresh: a new token and a new refresh token, each with its own
 * expiry Date, plus a success flag and a message. All fields are plain get/set pairs with no
 * validation. The Date and String fields start null, and IsSuccess stays false until it is set.
 */
package com.jh.qgp.dto;

import java.util.Date;

public class RefreshTokenResponse {

	/** 令牌 */
	private String Token;
	/** 刷新令牌 */
	private String RefreshToken;
	/** 令牌过期时间 */
	private Date TokenExpireTime;
	/** 数据是否成功 */
	private boolean IsSuccess;
	/** 刷新令牌过期时间 */
	private Date RefresheEpireTime;
	/** 提示信息 */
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
	/**
	 * The accessor name puts an is prefix on the boolean field IsSuccess, so callers must use it
	 * exactly as spelled.
	 */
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
