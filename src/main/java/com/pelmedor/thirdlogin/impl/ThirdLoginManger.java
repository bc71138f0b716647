/*
 * Base class for the login flow shared by the QQ, Weibo and Alipay managers. After a provider
 * yields an account key, checkBind asks the server whether that key is bound. Result 1 leads to
 * thirdLong, which exchanges the key for an app account and password, and then to appLogin, which
 * signs in with them. Result 2 hands off to the subclass's getAccountInfo to start binding, and
 * any other result fails. Outcomes go to the listener from setThirdLoginListener, and every
 * callback in this class skips a null listener.
 */
package com.pelmedor.thirdlogin.impl;

import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.LoginTask;
import com.jh.common.login.SharedPreferencesUtil;
import com.pelmedor.thirdlogin.entity.ThirdLoginReqDTO;
import com.pelmedor.thirdlogin.entity.ThirdLoginResultDTO;
import com.pelmedor.thirdlogin.interfaces.IThirdLoginManager;
import com.pelmedor.thirdlogin.interfaces.IThirdLoginResult;
import com.pelmedor.thirdlogin.netcall.CheckThirdKeyBind;
import com.pelmedor.thirdlogin.netcall.ClientThirdLogin;
import com.pelmedor.thirdlogininterface.constant.ThirdLoginType;

public abstract class ThirdLoginManger implements IThirdLoginManager{

	/**
	 * Set before login for results to arrive; when it is null, outcomes in this class are dropped.
	 */
	protected IThirdLoginResult loginResult;
	
	public static final String DEFAULTTOKEN = "weixin_sxg1";
	
	public void setThirdLoginListener(IThirdLoginResult result) {
		this.loginResult = result;
	};
	
	/**
	 * 检验用户是否绑定
	 * @param key
	 * @param access_token
	 * @param type
	 */
	public void checkBind(final String key, final String access_token, final ThirdLoginType type) {		
		// Example: server reply "1" calls thirdLong(key, type), "2" calls getAccountInfo(key,
		// access_token), and "0" or a null reply reports the generic failure.
		CheckThirdKeyBind bind = new CheckThirdKeyBind(key, new CheckThirdKeyBind.CheckBindResult() {
           
			@Override
            public void onSucess(String result) {
             if ("1".equals(result)) {
            	 thirdLong(key, type);
            } else if ("2".equals(result)) {
            	 getAccountInfo(key, access_token);
            }else {
            	 if (loginResult != null) {
        				loginResult.onError(type, "登录失败");
        			}
            }
            }

            @Override
            public void onError(String message) {
                // A request error passes the request's own message through instead of the generic
                // text.
                if (loginResult != null) {
    				loginResult.onError(type, message);
    			}
            }
		});
		bind.execute();
	}
	
	/**
	 * 获取第三方帐号来源  QQ 3、微信 4、微博 5、支付宝 9
	 * @return
	 */
	protected abstract int getAccountSrc();
	
	/**
	 * 获取非绑定第三方信息
	 * @param key
	 * @param token
	 */
	protected abstract void getAccountInfo(String key, String token);
	/**
	 * 第三方帐号登录接口
	 * @param key
	 * @param type
	 */
	protected void thirdLong(String key, final ThirdLoginType type){
		// Only LoginStyle, AccountSrc, StrAppId and Token are filled; the provider key goes into
		// Token.
		ThirdLoginReqDTO request = new ThirdLoginReqDTO();
		request.setLoginStyle(0);
		request.setAccountSrc(getAccountSrc());
		request.setStrAppId(AppSystem.getInstance().getAppId());
		request.setToken(key);
		
		ClientThirdLogin login = new ClientThirdLogin(request, new ClientThirdLogin.ThirdLoginResult() {
			@Override
			public void onSucess(ThirdLoginResultDTO result) {
				// All four checks must pass, so a success flag with an empty account or password
				// still reports failure.
				if (result != null && result.isIsSuccess() && !TextUtils.isEmpty(result.getAccount()) && !TextUtils.isEmpty(result.getPWD())) {
					appLogin(result.getAccount(), result.getPWD(), type);
				}else {
					if (loginResult != null) {
						loginResult.onError(type, "登录失败");
					}
				}
			}
            
            @Override
            public void onError(String message) {
                if (loginResult != null) {
    				loginResult.onError(type, message);
    			}
            }
		});
		login.execute();
		
	}
	
	/**
	 * 使用返回的帐号密码登录应用
	 * @param account
	 * @param pwd
	 * @param type
	 */
	protected void appLogin(String account, String pwd, final ThirdLoginType type) {
		// The third-party flag is stored before the sign-in attempt, so it stays set even when
		// asyncLogin fails.
		SharedPreferencesUtil.getInstance().setLastestLoginISThirdpart(true);
        LoginTask loginTask = new LoginTask(AppSystem.getInstance().getContext());
        // Success reports onSucess with the same login type that started the flow; failure passes
        // the login message through.
        loginTask.asyncLogin(account, pwd, false,new LoginTask.ILoginResult() {
            @Override
            public void success(String userName, String userToken) {
                if (loginResult != null){
    				loginResult.onSucess(type);
    			}
            }
            
            @Override
            public void failed(String message) {
                if (loginResult != null) {
    				loginResult.onError(type, message);
    			}
            }
        });
	}
	
}
