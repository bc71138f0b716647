/*
 * Runs Weibo login through the Weibo SDK. Unlike the QQ and Alipay managers, it is configured by
 * its constructor, which prepares AuthInfo with the app key, the fixed redirect URL and the scope,
 * and init does nothing. login creates an SsoHandler on first use and authorizes. The host
 * activity must forward onActivityResult so that AuthListener receives the result, stores the
 * token and passes the uid to checkBind. For an unbound uid, getAccountInfo calls users/show and
 * opens the bind screen with account source 5.
 */
package com.pelmedor.thirdlogin.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelmedor.thirdlogin.activity.ThirdAccountBindActivity;
import com.pelmedor.thirdlogininterface.constant.ThirdLoginType;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

import org.json.JSONException;
import org.json.JSONObject;

public class WBLoginManager extends ThirdLoginManger {

	private Activity mActivity;
	private String wbKey;
	private static WBLoginManager manager;

	/** 当前 SSO 授权 Token 信息。 */
	protected Oauth2AccessToken mAccessToken;
	/** 微博 Web 授权类，提供登陆等功能。 */
	private SsoHandler mSsoHandler;
	private AuthInfo mAuthInfo;
	private AuthListener authListener;

	/**
	 * 授权回调页地址。
	 */
	public static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
	/**
	 * Scope 是 OAuth2.0 授权机制中 authorize 接口的一个参数，多个权限用逗号分隔。
	 */

	public static final String SCOPE = "email,direct_messages_read,direct_messages_write,"
			+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
			+ "follow_app_official_microblog," + "invitation_write";

	public WBLoginManager(Activity mActivity, String key) {
		this.mActivity = mActivity;
		this.wbKey = key;

		mAuthInfo = new AuthInfo(this.mActivity, key, REDIRECT_URL,
				SCOPE);
		// A single listener instance is reused for every authorize call.
		authListener = new AuthListener();

	}

	private static final String USER_URL = "https://api.weibo.com/2/users/show.json";

	@Override
	public void init(Activity mActivity, String key, String secret) {

	}

	@Override
	public void login(Activity activity) {
		// The handler is created on the first login with the constructor's activity and reused
		// afterwards.
		if (mSsoHandler == null && mAuthInfo != null) {
			mSsoHandler = new SsoHandler(mActivity, mAuthInfo);
		}
		if (mSsoHandler != null) {
			mSsoHandler.authorize(authListener);
		}else if (loginResult != null) {
			loginResult.onError(ThirdLoginType.sinaWB, "登录失败");
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Before the first login the handler is null and the result is ignored.
		if (mSsoHandler != null)
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
	}

	@Override
	public void loginOut(Activity activity) {
		WeiboParameters wbParam = new WeiboParameters(wbKey);
		// Without a stored token, no revoke request is sent.
		if (mAccessToken != null) {
			wbParam.put("access_token", mAccessToken.getToken());
			AsyncWeiboRunner weiboRunner = new AsyncWeiboRunner(mActivity);
			weiboRunner.requestAsync(REVOKE_OAUTH_URL, wbParam, "POST",
					new RequestListener() {

						@Override
						public void onComplete(String response) {
							if (!TextUtils.isEmpty(response)) {
								try {
									JSONObject obj = new JSONObject(response);
									String value = obj.getString("result");

									if ("true".equalsIgnoreCase(value)) {

									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}

						@Override
						public void onWeiboException(WeiboException wboexp) {
						}
					});
		}
	}

	private static final String REVOKE_OAUTH_URL = "https://api.weibo.com/oauth2/revokeoauth2";

	/**
	 * 微博认证授权回调类。 1. SSO 授权时，需要在 onActivityResult 中调用 mSsoHandler
	 * .authorizeCallBack 后， 该回调才会被执行。 2. 非 SSO 授权时，当授权结束后，该回调就会被执行。
	 */
	private class AuthListener implements WeiboAuthListener {

		@Override
		public void onComplete(Bundle values) {
			// 从 Bundle 中解析 Token
			mAccessToken = Oauth2AccessToken.parseAccessToken(values);
			// A token that parses but is not session-valid reports failure, yet it stays in
			// mAccessToken.
			if (mAccessToken != null && mAccessToken.isSessionValid()) {
				
				// The Weibo uid becomes the bind key; null is passed for the token because
				// getAccountInfo reads mAccessToken directly.
				checkBind(mAccessToken.getUid(), null, ThirdLoginType.sinaWB);
			} else {
				if (loginResult != null) {
					loginResult.onError(ThirdLoginType.sinaWB, "登录失败");
				}
			}
		}

		@Override
		public void onWeiboException(WeiboException e) {
			if (loginResult != null) {
				loginResult.onError(ThirdLoginType.sinaWB, "登录失败");
			}
		}

		@Override
		public void onCancel() {
			if (loginResult != null) {
				loginResult.onCancel(ThirdLoginType.sinaWB);
			}
		}
	}
	
	@Override
	protected void getAccountInfo(String key, String token) {
		RequestListener listener = new RequestListener() {
            
            @Override
            public void onWeiboException(WeiboException e) {
                if (loginResult != null) {
					loginResult.onError(ThirdLoginType.sinaWB, "登录失败");
				}
            }
            
            @Override
            public void onComplete(String response) {
                // An empty body, a missing screen_name or avatar_large, and a transport error all
                // report the same failure.
                if (!TextUtils.isEmpty(response)) {
                	try {
						JSONObject paths = new JSONObject(response);
						
						String name = paths.get("screen_name").toString();
						String imgUrl = paths.get("avatar_large").toString();
						// The bind screen opens from the constructor's activity, with the uid as
						// key.
						ThirdAccountBindActivity.startActivity(mActivity, key, imgUrl, name,  getAccountSrc());
						if (loginResult != null) {
							loginResult.onBind(ThirdLoginType.sinaWB);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						if (loginResult != null) {
							loginResult.onError(ThirdLoginType.sinaWB, "登录失败");
						}
					}
                } else {
                	 if (loginResult != null) {
					        loginResult.onError(ThirdLoginType.sinaWB, "登录失败");
					    }
                }
            }
        };
        // The query carries the uid and the last stored access token.
        WeiboParameters wboParam = new WeiboParameters(wbKey);
        wboParam.put("uid", key);

        if (mAccessToken != null) {
            wboParam.put("access_token", mAccessToken.getToken());

            AsyncWeiboRunner weiboRunner = new AsyncWeiboRunner(mActivity);
            weiboRunner.requestAsync(USER_URL, wboParam, "GET", listener);
        }else if (loginResult != null) {
	        loginResult.onError(ThirdLoginType.sinaWB, "登录失败");
	    }
		
	}

	@Override
	protected int getAccountSrc() {
		// Sent as AccountSrc when the uid is already bound.
		return 5;
	}

}
