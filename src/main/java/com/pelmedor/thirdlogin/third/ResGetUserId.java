/*
 * Bean holding a success flag, a message, a user id and an access token. The boolean getter is
 * named isIsSuccess, so bean-based mapping sees a property named after that getter rather than
 * after the field.
 */
package com.pelmedor.thirdlogin.third;

public class ResGetUserId {
	private boolean IsSuccess;
	private String Message;
	private String UserId;
	private String AccessToken;
	public void setIsSuccess(boolean isSuccess) {
		IsSuccess = isSuccess;
	}
	public void setMessage(String message) {
		Message = message;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	public void setAccessToken(String accessToken) {
		AccessToken = accessToken;
	}
	public boolean isIsSuccess() {
		return IsSuccess;
	}
	public String getMessage() {
		return Message;
	}
	public String getUserId() {
		return UserId;
	}
	public String getAccessToken() {
		return AccessToken;
	}
}
