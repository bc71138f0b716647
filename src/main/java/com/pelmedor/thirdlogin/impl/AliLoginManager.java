/*
 * Runs Alipay login. login opens an OAuth task carrying the stored app key, and a successful
 * callback sends the returned auth_code to a GetAliUserId request. The user id from that reply
 * then enters the shared checkBind flow. For an unbound id, getAccountInfo opens the bind screen
 * with only the id, since no name or avatar is fetched. init must run first, because login and
 * getAccountInfo use the stored activity and key.
 */
package com.pelmedor.thirdlogin.impl;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.OpenAuthTask;
import com.jh.common.app.application.AppSystem;
import com.jh.eventControler.EventControler;
import com.pelmedor.thirdlogin.activity.ThirdAccountBindActivity;
import com.pelmedor.thirdlogin.netcall.GetAliUserId;
import com.pelmedor.thirdlogin.third.ReqGetUserId;
import com.pelmedor.thirdlogin.third.ResGetUserId;
import com.pelmedor.thirdlogininterface.constant.ThirdLoginType;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AliLoginManager extends ThirdLoginManger {
	private Activity mActivity;
	private String aliKey;
	private String aliSecret;
	/**
	 * Shared instance created on the first getInstance call and returned on every later one.
	 */
	private static AliLoginManager manager;

	public static AliLoginManager getInstance() {
		if (manager == null) {
			manager = new AliLoginManager();
		}
		return manager;
	}

	public AliLoginManager() {
		// Each constructed instance registers itself with the event bus.
		EventControler.getDefault().register(this);
	}

	@Override
	public void init(Activity mActivity, String key, String secret) {
		this.mActivity = mActivity;
		this.aliKey = key;
		this.aliSecret = secret;
	}

	@Override
	public void login(Activity activity) {
		Map<String, String> params = new HashMap<String, String>();
		// aliKey is inserted as app_id, so init must have supplied the key before login.
		params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=" + aliKey + "&scope=auth_user&state=init");
		// The task is built on the activity stored by init, not on the activity passed in.
		new OpenAuthTask(mActivity).execute("jhaliLogin", OpenAuthTask.BizType.AccountAuth,
				params, openAuthCallback, true);
	}

	@Override
	public void loginOut(Activity activity) {
		
	}

	final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask
			.Callback() {

		@Override
		public void onResult(int code, String msg, Bundle bundle) {
			// Only code 9000 leads to getUserId; every other code is logged without notifying
			// loginResult.
			if (code == 9000) {
				String auth_code = (String) bundle.get("auth_code");
				getUserId(auth_code);
				Log.e("ALiLoginManager", "授权成功\n" + String.format("authCode:%s", code, msg, bundleToString(bundle)));
			} else {
				Log.e("ALiLoginManager", "授权失败\n" + String.format("authCode:%s", code, msg, bundleToString(bundle)));
			}
		}
	};

	private void getUserId(String auth_code) {
		ReqGetUserId req = new ReqGetUserId();
		req.setAuthCode(auth_code);
		req.setAppId(AppSystem.getInstance().getAppId());
		new GetAliUserId(req, new GetAliUserId.AliLoginResult() {
			@Override
			public void onSucess(ResGetUserId result) {
				if (result != null) {
					if (result.isIsSuccess()) {
						// The Alipay user id becomes the bind key; an empty access token is
						// passed, and getAccountInfo here does not read it.
						checkBind(result.getUserId(), "", ThirdLoginType.ali);
					}else {
						loginResult.onError(ThirdLoginType.ali, "登录失败");
					}
				} else {
					// A null reply, an unsuccessful reply and a request error all report the same
					// failure message.
					loginResult.onError(ThirdLoginType.ali, "登录失败");
				}
			}

			@Override
			public void onError(String message) {
				loginResult.onError(ThirdLoginType.ali, "登录失败");
			}
		}).execute();
	}

	/**
	 * 将Bundle的内容逐行转换为“key=>value”形式的字符串，用于查看SDK的原始返回内容。
	 * 
	 * @param resp
	 *            授权回调返回的Bundle
	 * @return 转换后的字符串，Bundle为空时返回"null"。
	 */
	private static String bundleToString(Bundle resp) {
		if (resp == null) {
			return "null";
		}
		// Example: a bundle holding auth_code=abc gives "auth_code=>abc\n"; lines follow keySet
		// iteration order.
		StringBuilder sb = new StringBuilder();
		Set<String> set = resp.keySet();
		for (String key : set) {
			sb.append(key).append("=>").append(resp.get(key)).append("\n");
		}
		return sb.toString();
	}

	@Override
	protected void getAccountInfo(String key, String token) {
		// An empty or null key reports failure; otherwise the bind screen gets empty avatar and
		// name with account source 9, and onBind follows.
		if (!TextUtils.isEmpty(key)) {
			ThirdAccountBindActivity.startActivity(mActivity, key, "", "", getAccountSrc());
			if (loginResult != null) {
				loginResult.onBind(ThirdLoginType.ali);
			}
		}else {
			loginResult.onError(ThirdLoginType.ali, "登录失败");
		}
	}

	@Override
	protected int getAccountSrc() {
		return 9;
	}

}
