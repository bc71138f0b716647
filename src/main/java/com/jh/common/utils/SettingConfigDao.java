/*
 * Wraps the "Common" SharedPreferences file, which holds the login name, an encrypted password, a
 * remember-password flag, and per-app praise counts and install paths. It also reads and clears a
 * separate app_download_count file. The preferences and editor are created once in the
 * constructor, and each setter commits synchronously.
 */
package com.jh.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 设置配置文件
 */
public class SettingConfigDao {

	public static final  String CONFIG_NAME = "Common";

	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private Context context;

	/**
	 * With a null context, preferences and editor stay null, so the guarded methods skip writes
	 * and return defaults.
	 */
	public SettingConfigDao(Context context){
		this.context = context;
		if(context != null){
			preferences = context.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
			editor = preferences.edit();
		}
	}

	/**
	 * 是否记住密码
	 * 
	 * @return
	 */
	public boolean getRememberPass() {
		// Returns false when the flag was never saved.
		return preferences.getBoolean(RememberPass.REMEMBER_PASS, false);
	}

	/**
	 * 是否记住密码
	 * 
	 * @param rememberPass
	 */
	public void saveLoginName(boolean rememberPass) {
		// Stores the remember-password flag under REMEMBER_PASS.
		if(editor != null){
			editor.putBoolean(RememberPass.REMEMBER_PASS, rememberPass);
			editor.commit();
		}
	}

	/**
	 * 设置用户名
	 * 
	 * @param loginUserName
	 */
	public void setLoginUserName(String loginUserName) {
		if(editor != null){
			editor.putString(RememberPass.LOGIN_USERNAME, loginUserName);
			editor.commit();
		}
	}

	/**
	 * 设置密码
	 * 
	 * @param password
	 */
	public void setPassword(String password) {
		if(editor != null){
			// The password is stored only in SecretCipher-encrypted form, and getUserPassword
			// decrypts it.
			editor.putString(RememberPass.LOGIN_PASSWORD, SecretCipher.encrypt(password));
			editor.commit();
		}
	}

	/**
	 * 获取用户名
	 * 
	 * @return
	 */
	public String getUserName() {
		String result = "";
		if(preferences != null){
			result = preferences.getString(RememberPass.LOGIN_USERNAME, "");
		}
		return result;
	}

	/**
	 * 获取密码
	 * 
	 * @return
	 */
	public String getUserPassword() {
		String result = "";
		if(preferences != null){
			// A null decrypt result becomes "", so this method never returns null.
			String password = SecretCipher.decrypt(preferences.getString(RememberPass.LOGIN_PASSWORD, ""));
			result = password != null ? password : "";
		}
		return result;
	}

	/**
	 * 记住密码的key和value值
	 * 
	 */
	class RememberPass {
		public static final String LOGIN_USERNAME = "LOGIN_USERNAME";
		public static final String LOGIN_PASSWORD = "LOGIN_PASSWORD";
		public static final String REMEMBER_PASS = "REMEMBER_PASS";
	}
	
	/**
	 * 设置App评分次数
	 */
	public void setAppPraiseCount(String appId, int count){
		if(editor != null){
			// The appId itself is the key, so praise counts share the Common file with the fixed
			// keys above and with install paths keyed by package name.
			editor.putInt(appId, count);
			editor.commit();
		}
	}
	
	public int getAppPraiseCount(String appId){
		int result = 0;
		if(preferences != null){
			result = preferences.getInt(appId, 0);
		}
		return result;
	}
	
	/**
	 * 设置App安装路径
	 * 
	 * @param packagename
	 * @param path
	 */
	public void setAppInstallPath(String packagename,String path){
		editor.putString(packagename, path);
		editor.commit();
	}
	
	/**
	 * 获取app的安装路径
	 * 
	 * @param packagename
	 * @return
	 */
	public String getAppInstallPath(String packagename){
		return preferences.getString(packagename, null);
	}
	
	public static final String APP_DOWNLOAD_COUNT = "app_download_count";

	/**
	 * 获取app的下载次数
	 * 
	 * @param packagename
	 * @return
	 */
	public String getDownloadCount(String packagename){
		// Download counts live in their own app_download_count file and are read as strings, or
		// null when absent. Reading and clearing use context directly.
		return context.getSharedPreferences(APP_DOWNLOAD_COUNT,
				Context.MODE_PRIVATE).getString(packagename, null);
	}
	
	/**
	 * 清除app下载次数
	 */
	public void clearDownloadCount(){
		SharedPreferences.Editor editor1=context.getSharedPreferences(APP_DOWNLOAD_COUNT,
				Context.MODE_PRIVATE).edit();
		// Removes every entry in the download-count file and leaves the Common file untouched.
		editor1.clear();
		editor1.commit();
	}
	
}
