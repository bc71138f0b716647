/*
 * Static catalogue of service endpoint URLs. Each is built by appending a fixed service path to a
 * base address read from AddressConfig at call time, so configuration changes show up on the next
 * call. Most methods return one fixed address. RegisterWithAuthCode and getLoginAddress choose
 * among endpoints using BusinessUtil checks, flags and an asset setting, and getLoginAddress falls
 * back to getLoginUri. Several methods reach the same endpoint under different names.
 */
package com.jh.utils;

import android.text.TextUtils;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;

public class PublicUrls {
	/**
	 * These are public, non-final path segments. ChangeUserAccount and ChangeAccountGenAuthCode
	 * read packageAddress1 when called, so reassigning it redirects both.
	 */
	public static String packageAddress = "Pelmedor.AMP.BRC.SV.BehaviourManagerSV.svc";
	public static String packageAddress1 = "Pelmedor.AMP.CBC.SV.UserSV.svc";
	public static String packageAddress2 = "Pelmedor.AMP.App.BP.AppManagerBP.svc";
	/**
	 * Returns the CBC base; getAddress1 returns the BRC base, and ChangeUserAccount and
	 * ChangeAccountGenAuthCode build on this one.
	 */
	public static String getAddress() {
		return AddressConfig.getInstance().getCBCAddress();
	}
	public static String getAddress1() {
		return AddressConfig.getInstance().getBRCAddress();
	}
	public static String GetFeedbackWithReplyInfo() {
		return AddressConfig.getInstance().getFeedBackAddress()
				+ "Pelmedor.AMP.UFM.SV.AppFeedbackSV.svc/GetFeedbackWithReplyInfo";
	}
	public static String SubmitAppFeekback() {
		return AddressConfig.getInstance().getFeedBackAddress()
				+ "Pelmedor.AMP.UFM.SV.AppFeedbackSV.svc/SubmitAppFeekback";
	}
	/**
	 * Calls the same feedback method as SubmitAppFeekback, but under the CBC base and an App
	 * service path.
	 */
	public static String CBCSubmitAppFeekback() {
		return AddressConfig.getInstance().getCBCAddress()
				+ "Pelmedor.AMP.App.SV.AppFeedbackSV.svc/SubmitAppFeekback";
	}
	public static String GetBalanceByOwnerId() {
		return AddressConfig.getInstance().getFinanceAddress()
				+ "Pelmedor.AMP.Finance.SV.AccountSV.svc/GetBalanceByOwnerId";
	}
	public static String GetBehaviourFrequency() {
		return AddressConfig.getInstance().getBRCAddress()
				+ "Pelmedor.AMP.BRC.SV.BehaviourManagerSV.svc/GetBehaviourFrequency";
	}
	/**
	 * Same base and service as GetBehaviourFrequency, differing only in the method segment.
	 */
	public static String GetBehaviourFrequencyNew() {
		return AddressConfig.getInstance().getBRCAddress()
				+ "Pelmedor.AMP.BRC.SV.BehaviourManagerSV.svc/GetBehaviourFrequencyNew";
	}
	public static String publicDo() {
		return AddressConfig.getInstance().getAddress("ServerAddress")
				+ "Pelmedor.AMP.NLB.SV.LoaddingSV.svc/Do";
	}
	
	/**
	 * Builds the same address as resetPassword.
	 */
	public static String ResetPwdWithAuthCodePhone() {
		return AddressConfig.getInstance().getCBCAddress()
				+ "Pelmedor.AMP.CBC.SV.UserSV.svc/ResetPwdWithAuthCodePhone";
	}
	
	/**
	 * 获取用户偏好信息
	 */
	public static String GetUserInterestInfoPhone(){
		// The three preference methods share the PIPAddress base and the UserInterest service.
		return AddressConfig.getInstance().getAddress("PIPAddress")
				+ "Pelmedor.AMP.PIP.SV.UserInterestSV.svc/GetUserInterestInfoPhone";
	}
	
	/**
	 * 设置用户偏好
	*/
	public static String SetUserInterests(){
		return AddressConfig.getInstance().getAddress("PIPAddress")
				+ "Pelmedor.AMP.PIP.SV.UserInterestSV.svc/SetUserInterests";
	}
	
	/**
	 * 首次设置偏好
	*/
	public static String CheckFirst(){
		return AddressConfig.getInstance().getAddress("PIPAddress")
				+ "Pelmedor.AMP.PIP.SV.UserInterestSV.svc/CheckFirst";
	}
	
	/**
	 * 给应用所有者发送消息
	*/
	public static String SendMesToAppOwner(){
		// The path starts with a slash, unlike most methods here, which append the path straight
		// after the base.
		return AddressConfig.getInstance().getINFOAddress()
				+ "/Pelmedor.AMP.Info.SV.InfoManageSV.svc/SendMesToAppOwner";
	}
	public static String GetThirdBind() {
		  return AddressConfig.getInstance().getCBCAddress()
				  + "Pelmedor.AMP.CBC.SV.UserSV.svc/GetThirdBind";
	 }
	
	public static String ThirdUnBind() {
		  return AddressConfig.getInstance().getCBCAddress()
				  + "Pelmedor.AMP.CBC.SV.UserSV.svc/ThirdUnBind";
	 }
	public static String ChangeUserAccount() {
		// Joins base and path with explicit slashes, unlike the methods that append directly after
		// getCBCAddress.
		return getAddress() + "/" + packageAddress1
				+ "/ChangeUserAccount";
	}
	public static String ChangeAccountGenAuthCode() {
		return getAddress() + "/" + packageAddress1
				+ "/ChangeAccountGenAuthCode";
	}
	
	
	/**
	 * The endpoint is ChangePwdMsg, not ChangePwd.
	 */
	public static String ChangePwd() {
		return AddressConfig.getInstance().getCBCAddress()
				+ "Pelmedor.AMP.CBC.SV.UserManagerSV.svc/ChangePwdMsg";
	}
	public static String CheckUpdateApp() {
		return AddressConfig.getInstance().getCBCAddress()
				+ "Pelmedor.AMP.App.BP.AppManagerBP.svc/CheckUpdateApp";
	}
	public static String RecordUserLogin() {
		// Like SendMesToAppOwner, inserts a leading slash before the path.
		return AddressConfig.getInstance().getBRCAddress()+"/Pelmedor.AMP.BRC.SV.BehaviourManagerSV.svc/RecordUserLogin";
	}
	
	public static String UserBindApp() {
		  // Uses getAPPAddress, the only method here that does.
		  return AddressConfig.getInstance().getAPPAddress()
				  + "Pelmedor.AMP.App.BP.UserAppBP.svc/UserBindApp";
	 }
	public static String BindEmailAccount(){
		 return AddressConfig.getInstance().getCBCAddress() + "Pelmedor.AMP.CBC.SV.UserSV.svc/BindEmailAccount";
	}
	public static String EmailResetPwdGenAuth(){
		return AddressConfig.getInstance().getCBCAddress() + "Pelmedor.AMP.CBC.SV.UserSV.svc/EmailResetPwdGenAuth";
	}
	public static String EmailPhoneRegister(){
		// Points at the New variant of EmailPhoneRegister.
		return AddressConfig.getInstance().getCBCAddress() + "Pelmedor.AMP.CBC.SV.UserSV.svc/EmailPhoneRegisterNew";
	}
	public static String BindPhoneAccount() {
		return AddressConfig.getInstance().getCBCAddress()
				+ "Pelmedor.AMP.CBC.SV.UserManagerSV.svc/BindPhoneAccountMsg";
	}
	/**
	 * Same address as getCode.
	 */
	public static String NewAccountGenAuthCode() {
		return AddressConfig.getInstance().getCBCAddress()
				+ "Pelmedor.AMP.CBC.SV.UserSV.svc/AccountGenAuthCodePhoneWithAppId";
	}
	public static String GetSMSRegisterChangePwdUser() {
		return AddressConfig.getInstance().getCBCAddress()
				+ "Pelmedor.AMP.CBC.SV.UserSV.svc/GetSMSRegisterChangePwdUser";
	}
	
	public static String GetAppOwnerType() {
		// Uses the FaceShareUrl key rather than a service-specific base.
		return AddressConfig.getInstance().getAddress("FaceShareUrl")
				+ "Pelmedor.AMP.App.SV.ShareInfoSV.svc/GetAppOwnerType";
	}
	
	/**
	 * Uses the CBC organization service, while the two methods after it use the EBC organization
	 * query service.
	 */
	public static String GetOrgInfoNewBySubId() {
     return AddressConfig.getInstance().getCBCAddress() +
              "Pelmedor.AMP.CBC.SV.OrganizationSV.svc/GetOrgInfoNewBySubId";
   }
	
	public static String GetOrgBaseInfoByOrgId() {
	     return AddressConfig.getInstance().getAddress("EBCAddress")
				  + "Pelmedor.AMP.EBC.SV.OrganizationQuerySV.svc/GetOrgBaseInfoByOrgId";
	}
	  
	public static String GetOrgForeignInfoById() {
	     return AddressConfig.getInstance().getAddress("EBCAddress")
				  + "Pelmedor.AMP.EBC.SV.OrganizationQuerySV.svc/GetOrgForeignInfoById";
	}
	//兼容新架构电商
	public static String GetValidateCode(){
		// These paths have no .svc segment, unlike the other CBC addresses.
		return AddressConfig.getInstance().getCBCAddress()
			+ "Register/GetValidateCode";
	}
	public static String GetValidateCodePwd(){
		return AddressConfig.getInstance().getCBCAddress()
			+ "RetrievePwd/GetValidateCode";
	}
	public static String GetValidateCodeActivation(){
		return AddressConfig.getInstance().getCBCAddress()
			+ "Register/GetValidateCodePhone";
	}
	public static String NewAccountGenAuthCodePhoneWithPic() {
		return AddressConfig.getInstance().getCBCAddress()
				+ "Pelmedor.AMP.CBC.SV.UserSV.svc/AccountGenAuthCodePhoneWithPicAndAppIdNew";
	}
	public static String NewAccountGenAuthCodePhone() {
		return AddressConfig.getInstance().getCBCAddress()
				+ "Pelmedor.AMP.CBC.SV.UserSV.svc/AccountGenAuthCodeWithAppIdTryMax";
	}
	
	public static String RegisterWithAuthCode() {
		// Both checks must hold to use the Pro verification endpoint; otherwise the Msg endpoint
		// is used. BusinessUtil is consulted on every call.
		if (BusinessUtil.Tcontrol() && BusinessUtil.isZSHPro()) {
			return AddressConfig.getInstance().getCBCAddress()
			+ "Pelmedor.AMP.CBC.SV.UserManagerSV.svc/RegisterWithAuthCodeVerifyPro";
		}
		return AddressConfig.getInstance().getCBCAddress()
				+ "Pelmedor.AMP.CBC.SV.UserManagerSV.svc/RegisterWithAuthCodeMsg";
	}
	
	/**
	 * Checks run in a fixed priority, so the first true flag wins: oneClickLogin, then
	 * orgAdminLogin, then iUBind. For example, iUBind true with both others false returns
	 * getLoginUri(true), the LoginBind UserLoginNew address.
	 */
	public static String getLoginAddress(boolean iUBind,boolean oneClickLogin,boolean orgAdminLogin) {
		if (oneClickLogin) {
			// Reads the CBC base through the generic key lookup, while the next branch uses
			// getCBCAddress().
			return AddressConfig.getInstance().getAddress("CBCAddress")+"Pelmedor.AMP.CBC.SV.UserSV.svc/OneClickLogin";//一键登录
		}
		if (orgAdminLogin) {
			return AddressConfig.getInstance().getCBCAddress()+"Pelmedor.AMP.CBC.SV.UserSV.svc/OrgAdminLogin";//机构管理员登录
		}
		if (iUBind) {
			return getLoginUri(iUBind);
		}
		
		// Reached only when all three flags are false; the Pro check sends login to the LoginBind
		// base.
		if (BusinessUtil.Tcontrol() && BusinessUtil.isZSHPro()) {
			return AddressConfig.getInstance().getAddress("LoginBind")+"Pelmedor.AMP.App.SV.UserAppSV.svc/UserLoginAuthenPro";
		}
		
		
		// From here on iUBind is known to be false, so every getLoginUri call below yields the
		// MobLoginWithAuthCode address.
		String activityClassName = AppSystem.getInstance().readXMLFromAssets("appId.xml",
				"activity");
		// With no activity entry in appId.xml, the method falls back to the auth-code login.
		if (TextUtils.isEmpty(activityClassName)) {
			return getLoginUri(iUBind);
		}
		try {
			// Only whether the named class can be loaded matters; it is not instantiated, and a
			// missing class falls back through the catch.
			Class<?> curClass = Class.forName(activityClassName);
			if (curClass != null) {
				// 新登录接口
				return AddressConfig.getInstance().getAddress("CBCAddress")
						+ "Pelmedor.AMP.CBC.SV.UserManagerSV.svc/UserLoginFC";
			} else {
				return getLoginUri(iUBind);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return getLoginUri(iUBind);
		}
	}
	/**
	 * iUBind true selects the LoginBind base and UserLoginNew; false selects the CBC
	 * MobLoginWithAuthCode method.
	 */
	public static String getLoginUri(boolean iUBind) {
		if(iUBind){
			return AddressConfig.getInstance().getAddress("LoginBind")+"Pelmedor.AMP.App.SV.UserAppSV.svc/UserLoginNew";
		}
		return AddressConfig.getInstance().getAddress("CBCAddress") + "Pelmedor.AMP.CBC.SV.UserSV.svc/MobLoginWithAuthCode";
	}
	public static String getLoginVerificationAddress() {
		// Returns a page under the CBC base, not a service method.
		return AddressConfig.getInstance().getAddress("CBCAddress") + "newpager/view/LoginVerify.html";
	}
	public static String getRegisterVerificationAddress() {
		return AddressConfig.getInstance().getAddress("CBCAddress") + "newpager/view/RegisterVerify.html";
	}
	public static String getCode() {
    	return AddressConfig.getInstance().getCBCAddress()
    			+ "Pelmedor.AMP.CBC.SV.UserSV.svc/AccountGenAuthCodePhoneWithAppId";
    }
    public static String register() {
    	return AddressConfig.getInstance().getCBCAddress()
    			+ "Pelmedor.AMP.CBC.SV.UserSV.svc/RegisterWithAuthCode";
    }
    public static String accountCheck() {
    	return AddressConfig.getInstance().getCBCAddress()
    			+ "Pelmedor.AMP.CBC.SV.UserSV.svc/CheckAccountIsRegistered";
    }
    public static String logOff() {
    	return AddressConfig.getInstance().getCBCAddress()
    			+ "Pelmedor.AMP.CBC.SV.UserSV.svc/DisableUser";
    }
    public static String resetPassword() {
    	return AddressConfig.getInstance().getCBCAddress()
    			+ "Pelmedor.AMP.CBC.SV.UserSV.svc/ResetPwdWithAuthCodePhone";
    }
    public static String checkCode() {
    	return AddressConfig.getInstance().getCBCAddress()
    			+ "Pelmedor.AMP.CBC.SV.UserSV.svc/CheckAccountAuthCodeIsRight";
    }
    
    public static String getStore() {
    	// Addresses under the TVDeviceAddress base use a plain controller path without a .svc
    	// service.
    	return AddressConfig.getInstance().getAddress("TVDeviceAddress")
    			+ "Simple/GetFirmList";
    }
    
    public static String checkPassword() {
    	// Targets LoginAuth on the device base, not a CBC password method.
    	return AddressConfig.getInstance().getAddress("TVDeviceAddress")
    			+ "Simple/LoginAuth";
    }
    public static String changePassword() {
    	return AddressConfig.getInstance().getAddress("CBCAddress")
    			+ "Pelmedor.AMP.CBC.SV.UserSV.svc/ChangePassWord";
    }
    public static String login() {
    	// Same endpoint as the orgAdminLogin branch of getLoginAddress.
    	return AddressConfig.getInstance().getCBCAddress()
    			+ "Pelmedor.AMP.CBC.SV.UserSV.svc/OrgAdminLogin";
    }
    public static String resetSetAuthPassword() {
    	return AddressConfig.getInstance().getAddress("TVDeviceAddress")
    			+"Simple/SetAuth";
    }
    public static String getUserInfo() {
    	return AddressConfig.getInstance().getCBCAddress()
    			+ "Pelmedor.AMP.CBC.SV.UserSV.svc/GetUserBasicInfo";
    }
    public static String checkAccount() {
    	// Under the EBC base, like GetOrgBaseInfoByOrgId, but on the organization info service.
    	return AddressConfig.getInstance().getAddress("EBCAddress")
    			+ "Pelmedor.AMP.EBC.SV.OrganizationInfoSV.svc/IsAdminById";
    }
}
