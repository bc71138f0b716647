/*
 * Plain bean carrying an auth code and an app id, each with a getter and setter and no validation.
 */
package com.pelmedor.thirdlogin.third;

public class ReqGetUserId {
	private String authCode;
	private String appId;

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAuthCode() {
		return authCode;
	}

	public String getAppId() {
		return appId;
	}
}
