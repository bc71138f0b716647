/*
 * Runs QQ login through the Tencent SDK. init creates the client once and keeps the activity as
 * context. login ends any valid session, then starts a fresh login whose listener passes the
 * OpenID to checkBind. For an unbound id, getAccountInfo requests the user profile and opens the
 * bind screen with the nickname, the figureurl_2 avatar and account source 3.
 */
package com.pelmedor.thirdlogin.impl;

import android.app.Activity;
import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.pelmedor.thirdlogin.activity.ThirdAccountBindActivity;
import com.pelmedor.thirdlogininterface.constant.ThirdLoginType;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QQLoginManager extends ThirdLoginManger{

	private static QQLoginManager manager;
	private Tencent mTencent;
	private Context context;
	
	public static QQLoginManager getInstance() {
		if (manager == null) {
			manager = new QQLoginManager();
		}
		return manager;
	}
	
	@Override
	public void init(Activity mActivity, String key, String secret) {
		// Later init calls keep the first client and its key but still replace context.
		if (mTencent == null) {
			mTencent = Tencent.createInstance(key, mActivity);
		}
		context = mActivity;
	}

	@Override
	public void login(Activity activity) {
		// Without init, login returns without any callback to loginResult.
		if (mTencent == null) return;
		
		// Ending a valid session first means each login goes through the SDK's login again instead
		// of reusing the old session.
		if (mTencent.isSessionValid())
		{
			mTencent.logout(activity);
		}
		mTencent.login(activity, "all", loginListener);
		// context is switched to the calling activity, so the bind screen later opens from it.
		context = activity;
	}
	
	@Override
	public void loginOut(Activity activity) {
		if (mTencent.isSessionValid())
        {
            mTencent.logout(activity);
        }
	}
	
	private IUiListener loginListener = new IUiListener() {  
        @Override  
        public void onError(UiError e) {
        	if (loginResult != null) {
				loginResult.onError(ThirdLoginType.tencentQQ, "QQ登录失败");
			}
        }
        @Override  
        public void onComplete(final Object response) { 
        	// The response object is not read; the OpenID comes from the client's stored token,
        	// and a null access token is passed on.
        	checkBind(mTencent.getQQToken().getOpenId(), null, ThirdLoginType.tencentQQ);
        }  
        @Override  
        public void onCancel() {
        	if (loginResult != null) {
				loginResult.onCancel(ThirdLoginType.tencentQQ);
			}
        } 
    };
    
	@Override
	protected void getAccountInfo(final String key, String token) {
		// With no client or no valid session, nothing is reported to loginResult.
		if (mTencent != null && mTencent.isSessionValid()) {
			IUiListener listener = new IUiListener() {
				@Override
				public void onError(UiError e) {
					if (loginResult != null) {
						loginResult.onError(ThirdLoginType.tencentQQ, e.errorMessage);
					}
				}

				@Override
				public void onComplete(final Object response) {
					JSONObject paths = (JSONObject) response;

					try {
						// JSONObject.get throws JSONException when nickname or figureurl_2 is
						// missing, which lands in the failure branch.
						String name = paths.get("nickname").toString();
						String imgUrl = paths.get("figureurl_2").toString();
						ThirdAccountBindActivity.startActivity(context, key, imgUrl, name, getAccountSrc());
						if (loginResult != null) {
							loginResult.onBind(ThirdLoginType.tencentQQ);
						}
					} catch (JSONException e) {
						e.printStackTrace();
						if (loginResult != null) {
							loginResult.onError(ThirdLoginType.tencentQQ, "登录失败");
						}
					}
				}

				@Override
				public void onCancel() {
					if (loginResult != null) {
						loginResult.onCancel(ThirdLoginType.tencentQQ);
					}
				}
			};
		// The profile request runs on the application context, while the bind screen opens from
		// the stored context.
		UserInfo info = new UserInfo(AppSystem.getInstance().getContext(), mTencent.getQQToken());
			info.getUserInfo(listener);
		}
	}

	@Override
	protected int getAccountSrc() {
		return 3;
	}

}
