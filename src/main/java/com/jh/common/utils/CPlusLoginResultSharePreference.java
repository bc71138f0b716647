/*
 * Persists login results through the inherited saveString/getString/saveBoolean/getBoolean, in a
 * store named by CPLUS_LOGIN_RESULT_SP_NAME, and exposes one lazily created instance. Each value
 * sits under its own string key, with a saveX method to write it and a getX method to read it; the
 * single-key string getters default to an empty string. The bean methods spread a SecurityOther or
 * AccountInfo over those same keys and rebuild the bean from them, so bean-level and single-key
 * calls share one stored state. The server type is resolved lazily: the first read falls back to
 * an asset setting and caches the result.
 */
package com.jh.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.bean.AccountInfo;
import com.jh.common.login.bean.SecurityOther;
import com.jh.persistence.file.PreferencesWrapper;

/**
 * C+登陆成功存储的sharepreference的类,
 * 注意，所有的变量名都只能有该类的HOST模块去使用，变量名禁止外泄
 */
public class CPlusLoginResultSharePreference extends PreferencesWrapper {
	
	/**
	 * Name of the preferences store passed to the PreferencesWrapper constructor by getInstance.
	 */
	private static final String CPLUS_LOGIN_RESULT_SP_NAME = "cplus_login_result_sp";
	
	/**
	 * Single shared instance, created on the first getInstance call and reused afterwards.
	 */
	private static CPlusLoginResultSharePreference mInstance;

	/**
	 * Each string is the stored key itself, so renaming one leaves values already saved under the
	 * old key unreachable.
	 */
	private String SECURITY_ENABLE = "security_Enable";
    private String SECURITY_IPADDRESS = "security_IpAddress";
    private String SECURITY_NAME = "security_Name";
    private String SECURITY_PORT = "security_Port";
    
    //账号信息
    private String DEPT_ID = "dept_Id";
    private String SAASORG_ID="saasOrg_Id";
    private String DEPT_NAME = "dept_Name";
    private String FIRST_OR_NEW_PASS = "first_Or_New_Pass";
    private String MIN_LENPASS = "min_LenPass";
    private String OWN_MOBILE_NUMBER = "own_Mobile_Number";
    private String USER_ID = "user_Id";
    private String GUN_ID = "gun_Id";
    private String USER_NAME = "user_Name";
    private String IWCODE = "iwcode";
    private String APPSIGN = "appSign";
    
    private String ACCESS_TOKEN = "access_token";
    /**
     * This key string starts with a space and is stored and read exactly as written; any other
     * code reading the refresh token must use the identical string.
     */
    private String REFRESH_TOKEN = " refresh_token";
    private String ACCESS_TOKEN_TYPE = "access_token_type";
    
    private String APPSERVER = "appServer";
    /**
     * Cached server names and the asset codes they map to: "11" pairs with "c6", and any other
     * asset code is stored as "jc6", which maps back to "12".
     */
    private static final String APPSERVER_C6 = "c6";
    private static final String APPSERVER_JC6 = "jc6";
    private static final String C6SERVER_VALUE = "11";
    private static final String JC6SERVER_VALUE = "12";
    
    private static final String JC6PUBLICKEY = "jc6publickey";
	
    protected CPlusLoginResultSharePreference(String name, Context context) {
		super(name, context);
	}

	/**
	 * The instance is built with the first caller's context; contexts passed on later calls are
	 * ignored.
	 */
	public static CPlusLoginResultSharePreference getInstance(Context context) {
		if(mInstance == null) {
			mInstance = new CPlusLoginResultSharePreference(CPLUS_LOGIN_RESULT_SP_NAME, context);
		}
		return mInstance;
	}

    /**
     * Rebuilds a SecurityOther from the four security keys; unset keys come back as empty strings.
     */
    public SecurityOther getSecurityOther() {
        SecurityOther securityOther = new SecurityOther();
        
        securityOther.setSecurityEnable(getSecurityEnable());
        securityOther.setSecurityIpAddress(getSecurityIPAddress());
        securityOther.setSecurityName(getSecurityName());
        securityOther.setSecurityPort(getSecurityPort());
        
        return securityOther;
    }
    
    /**
     * 保存登录成功后的，账号的属性类
     * @param securityOther
     */
    public void saveSecurityOther(SecurityOther securityOther){
        
        saveSecurityEnable(securityOther.getSecurityEnable());
        saveSecurityIPAddress(securityOther.getSecurityIpAddress());
        saveSecurityName(securityOther.getSecurityName());
        saveSecurityPort(securityOther.getSecurityPort());
    }
    
    
    /**
     * 获取用户账号相关的信息的类
     * @return
     */
    public AccountInfo getAccountInfo(){
        
        // Copies seven stored fields; the saasOrgId and GUID written by saveAccountInfo are not
        // set here and must be read through getSaasOrgId and getGUID.
        AccountInfo accountInfo = new AccountInfo();
        
        accountInfo.setDeptId(getDeptId());
        accountInfo.setFirstOrNewPass(getFirstOrNewPass());
        accountInfo.setMinLenPass(getMinLenPass());
        accountInfo.setOwnMobileNumber(getOwnMobileNumber());
        accountInfo.setUserId(getUserId());
        accountInfo.setUserName(getUserName());
        accountInfo.setDeptName(getDEPT_NAME());
        
        return accountInfo;
    }
 
    /**
     * 保存登录的账号信息
     * @param accountInfo
     */
    public void saveAccountInfo(AccountInfo accountInfo){
        saveDeptId(accountInfo.getDeptId());
        saveSaasOrgId(accountInfo.getSaasOrgId());
        saveFirstOrNewPass(accountInfo.getFirstOrNewPass());
        saveMinLenPass(accountInfo.getMinLenPass());
        saveOwnMobileNumber(accountInfo.getOwnMobileNumber());
        // The incoming userId is split on "@": "u1@g9" stores user id "u1" and GUID "g9"; with
        // extra parts such as "a@b@c" only "a" and "b" are kept.
        try{
            String userIdStr = accountInfo.getUserId();
            String[] str = userIdStr.split("@");
            saveUserId(str[0]);
            saveGUId(str[1]);
        }catch(Exception e){
            e.printStackTrace();
            String userId = accountInfo.getUserId();
            saveUserId(userId);
            saveGUId(userId);
        }
        saveUserName(accountInfo.getUserName());
        saveDEPT_NAME(accountInfo.getDeptName());
    }
    
    
    /**
     * Standalone value outside both beans; it must be saved and read on its own.
     */
    public String getIwcode(){
        return getString(IWCODE, "");
    }
    
    public void saveIwcode(String iwcode){
        saveString(IWCODE, iwcode);
    }
    
    public String getSecurityEnable(){
        return getString(SECURITY_ENABLE, "");
    }
    
    public void saveSecurityEnable(String value){
        saveString(SECURITY_ENABLE, value);
    }
    
    public String getSecurityIPAddress(){
        return getString(SECURITY_IPADDRESS, "");
    }
    
    public void saveSecurityIPAddress(String value){
        saveString(SECURITY_IPADDRESS, value);
    }
    
    public String getSecurityName(){
        return getString(SECURITY_NAME, "");
    }
    
    public void saveSecurityName(String value){
        saveString(SECURITY_NAME, value);
    }
    
    public String getSecurityPort(){
        return getString(SECURITY_PORT, "");
    }
    
    public void saveSecurityPort(String value){
        saveString(SECURITY_PORT, value);
    }
    
    
    public String getDeptId(){
        return getString(DEPT_ID, "");
    }
    
    public String getAppSign(){
        return getString(APPSIGN, "");
    }
    
    public void setAppSign(String sign){
        saveString(APPSIGN,sign);
    }
    
    
    public void saveDeptId(String value){
        saveString(DEPT_ID, value);
    }
    
    public String getFirstOrNewPass(){
        return getString(FIRST_OR_NEW_PASS, "");
    }
    
    public void saveFirstOrNewPass(String value){
        saveString(FIRST_OR_NEW_PASS, value);
    }
    
    public String getMinLenPass(){
        return getString(MIN_LENPASS, "");
    }
    
    public void saveMinLenPass(String value){
        saveString(MIN_LENPASS, value);
    }
    
    
    public String getOwnMobileNumber(){
        return getString(OWN_MOBILE_NUMBER, "");
    }
    
    public void saveOwnMobileNumber(String value){
        saveString(OWN_MOBILE_NUMBER, value);
    }
    
    
    public String getUserId(){
        return getString(USER_ID, "");
    }
    
    public void saveUserId(String userId){
        saveString(USER_ID, userId);
    }
    
    public void saveDEPT_NAME(String deptName){
    	saveString(DEPT_NAME, deptName);
    }
    
    
    public String getUserName(){
        return getString(USER_NAME, "");
    }
    
    public String getDEPT_NAME(){
        return getString(DEPT_NAME, "");
    }
    
    public void saveUserName(String value){
        saveString(USER_NAME, value);
    }
    
    public void saveGUId(String id){
        saveString(GUN_ID, id);
    }

    public String getGUID() {
		return getString(GUN_ID, "");
	}
    
    public void saveAPPSERVER(String serverName){
        saveString(APPSERVER, serverName);
    }
    
    public String getAPPSERVER(){
        return getString(APPSERVER, "");
    }
    
    public void saveAccessToken(String accessToken){
        saveString(ACCESS_TOKEN, accessToken);
    }
    
    public String getAccessToken(){
        return getString(ACCESS_TOKEN, "");
    }
    
    public void saveRefreshToken(String refreshToken){
        saveString(REFRESH_TOKEN, refreshToken);
    }
    
    public String getRefreshToken(){
        return getString(REFRESH_TOKEN, "");
    }
    
    public void saveAccessTokenType(String accessTokenType){
        saveString(ACCESS_TOKEN_TYPE, accessTokenType);
    }
    
    public String getAccessTokenType(){
        return getString(ACCESS_TOKEN_TYPE, "");
    }
    
    //处理SaasorgId
    public void saveSaasOrgId(String saasOrgId){
    	 saveString(SAASORG_ID, saasOrgId);
    }
    public String getSaasOrgId(){
    	 return getString(SAASORG_ID, "");
    }
    
    /**
     * 保存公钥
     */
    public void savePublicKey(String publicKey){
    	saveString(JC6PUBLICKEY, publicKey);
    }
    
    public String getPublicKey(){
    	return getString(JC6PUBLICKEY, "");
    }
    
    
    /**
     * The key is supplied by the caller, so any string works; saveActivation writes the same way,
     * and a key never set reads as false.
     */
    public void saveActivationStatus(String key,boolean status) {
    	 saveBoolean(key, status);
    }
    
    public boolean getIsActivation(String key) {
    	return getBoolean(key, false);
    }
    
    public void saveActivation(String key,boolean b)
    {
    	saveBoolean(key, b);
    }
    
    public String getAppServiceType(){
    	
    	// Empty means no server type has been cached yet, so the client type is read from the
    	// appId.xml asset: "11" stores "c6", anything else stores "jc6", and later calls return
    	// the cached name without reading the asset again.
    	if (TextUtils.isEmpty(getAPPSERVER())) {
    		String value = AppSystem.getInstance().readXMLFromAssets("appId.xml", "C+ClientType");
    		if (value.equals(C6SERVER_VALUE)) {
    			saveAPPSERVER(APPSERVER_C6);
			}else {
				saveAPPSERVER(APPSERVER_JC6);
			}
    		return getAPPSERVER();
		} else {
			return getAPPSERVER();
		}
    }
    
    public String getAppServiceTypeValue(){
    	// Called to make sure the cache is filled; the stored name is then mapped back, with "c6"
    	// giving "11" and "jc6" or any other name giving "12".
    	getAppServiceType();
    	String valueStr = null;
    	if (!TextUtils.isEmpty(getAPPSERVER())) {
    		valueStr = APPSERVER_C6.equals(getAPPSERVER()) ? C6SERVER_VALUE : JC6SERVER_VALUE;
		}
    	// Stays null only when the stored server name is still empty after the lookup.
    	return valueStr;
    }
}
