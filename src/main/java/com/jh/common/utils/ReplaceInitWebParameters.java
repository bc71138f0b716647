/*
 * Rewrites a web page URL before it is loaded by filling in login, app and organization query
 * parameters. Both replaceParamters overloads choose one branch by the URL's shape. A jhParams
 * list names which values to fill in. A BTP-address or fixed-host URL gets userId, sessionId and
 * changeOrg appended when they are missing. A jhCordova=1 URL is filled from
 * CPlusLoginResultSharePreference. The three-argument overload also wraps the result in
 * ReplaceTempObj, and for a JHChat redirect state it requests a code asynchronously and passes the
 * final URL to IReplaceUrlResult.
 */
package com.jh.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.download.UriEncoder;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.jhwebview.reflect.LBSReflction;
import com.jh.component.getImpl.ImplerControl;
import com.jh.getcode.GetCodeManager;
import com.jh.getcode.GetCodeResponseDTO;
import com.jh.getparameter.GetParameterManager;
import com.jh.getparameter.GetParameterResponseDTO;
import com.jh.publicInterfaces.IReplaceUrlResult;
import com.jh.toolcominterface.Content;
import com.jh.toolcominterface.callback.IAppCommonParamUtils;
import com.jh.utils.GetWebUrl;
import com.jh.utils.UrlResolution;
import com.jh.webviewinterface.controller.JHWebViewUtil;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ReplaceInitWebParameters {


	/**
	 * 批量替换入参
	 */
	public static String replaceParamters(Context ctx,String str){
		// Returns str unchanged when no branch matches. When a needLogin=1 URL is opened without a
		// logged-in user, it starts login and returns null, so callers must handle a null result.
		String newStr = str;
		IAutoConfigTempInterface iAutoConfigInterface = null;
		String userIdentity = "-1";
		// With no AutoConfigComponent implementation registered, userIdentity stays "-1", which
		// counts as not "2" in every org-id check below.
		iAutoConfigInterface = (IAutoConfigTempInterface) ImplerControl.getInstance()
		.getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);
		if (iAutoConfigInterface != null) {
			userIdentity = iAutoConfigInterface.getUserIdentity();
		}
		// Null or empty input is returned as it is. This check runs after the lookup above, so the
		// component is queried even for empty input.
		if(TextUtils.isEmpty(str)){
			return newStr;
		}
		// jhcplus URLs are handed entirely to GetWebUrl and skip all other rewriting.
		if(str.contains("state=jhcplus")){
			return GetWebUrl.getUrl(ctx, "jhcplus", str);
		}

		// The jhparams= test ignores case, but the value is read below with the exact key
		// "jhParams". Any other spelling leaves jhParamsVlues null, so only the isLogin and
		// needLogin handling runs.
		if (str.toLowerCase().contains("jhparams=")) {
			Map<String, String> params = UrlResolution.URLRequest(str);
			IAppCommonParamUtils mIAppCommonParamUtils;
			mIAppCommonParamUtils = (IAppCommonParamUtils) ImplerControl.getInstance()
					.getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null);
			// The default org id comes from appId.xml. It is replaced by the component's org id
			// when a component is registered and userIdentity is not "2".
			String orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml",
					"orgId");
			if (null != mIAppCommonParamUtils && !"2".equals(userIdentity)) {
				orgId = mIAppCommonParamUtils.getOrgId("replaceParamters");
			}
			// jhParams is read as a plain text list, and each name found anywhere in it triggers a
			// put. Because contains matches substrings, jhParams=curChangeOrg also matches
			// "changeOrg", so it fills both changeOrg and curChangeOrg with orgId.
			String jhParamsVlues=params.get("jhParams");
			if(null!=jhParamsVlues){
			if(jhParamsVlues.contains("userId")){
				params.put("userId",ILoginService.getIntance().getLoginUserId());
			}
			if(jhParamsVlues.contains("appId")){
				params.put("appId", AppSystem.getInstance().getAppId());
			}
			if(jhParamsVlues.contains("orgId")){
				params.put("orgId", orgId);
			}
			if(jhParamsVlues.contains("changeOrg")){
				params.put("changeOrg", orgId);
			}
			if(jhParamsVlues.contains("curChangeOrg")){
				params.put("curChangeOrg", orgId);
			}
			// sessionId is filled only when JHWebViewUtil.isAppPage accepts the URL.
			if(jhParamsVlues.contains("sessionId") && JHWebViewUtil.isAppPage(str)){
				params.put("sessionId", ContextDTO.getCurrentSessionId());
			}
			if(jhParamsVlues.contains("account")){
				params.put("account", ContextDTO.getUserName());
			}
			if(jhParamsVlues.contains("appName")){
				params.put("appName", AppSystem.getInstance().getAPPName());
			}
			}
			
			// jhParams is dropped from the map before appendParams rebuilds the URL from it.
			params.remove("jhParams");
			// isLogin is always set to "1" or "0". When the user is logged out and needLogin is
			// "1", the login screen starts and null is returned instead of a URL.
			if (ILoginService.getIntance().isUserLogin()) {
				params.put("isLogin", "1");
			} else {
				params.put("isLogin", "0");
				if (params != null && params.containsKey("needLogin")
						&& params.get("needLogin").equals("1")) {
					LoginActivity.startLogin(AppSystem.getInstance().getContext());
					return null;
				}
			}
			if(null!=jhParamsVlues && jhParamsVlues.contains("appServer")){
				params.put("appServer",
						CPlusLoginResultSharePreference.getInstance(AppSystem.getInstance().getContext()).getAppServiceType());
			}
			// The result is built from str and the updated map, with serviceUrl passed to
			// appendParams as the only name in its set.
			Set<String> parameterNames = new HashSet<String>();
			parameterNames.add("serviceUrl");
			String targetURL = UriEncoder.appendParams(params, str,parameterNames);
			return targetURL;
		}
		
		// BTP-address or fixed-host URLs get parameters appended by string concatenation, not
		// through appendParams. Existing values are kept, only missing keys are added, and key
		// matching ignores case.
		if((str.startsWith(AddressConfig.getInstance().getAddress("BTPAddress"))
				||str.contains("zph.iuoooo.com"))){
			Map<String, String> params = UrlResolution.URLRequest(str);
			if (ILoginService.getIntance().isUserLogin()) {
				// For a logged-in user with an existing query, base?a=1 becomes
				// base?a=1&userId=U&sessionId=S&changeOrg=O when none of the three keys is
				// present.
				if (params.keySet() != null && params.keySet().size() > 0) {
					boolean userIdFlag = false;
					boolean sessionIdFlag = false;
					boolean changeOrg=false;
					for (String key : params.keySet()) {
						if (key.equalsIgnoreCase("userId")) {
							userIdFlag = true;
						} else if(key.equalsIgnoreCase("sessionId")){
							sessionIdFlag = true;
						}else if(key.equalsIgnoreCase("changeOrg")){
							changeOrg=true;
						}
					}
					// userIdFlag is set to true right after userId is appended, so the sessionId
					// test that follows depends only on sessionIdFlag.
					if (!userIdFlag) {
						newStr = str + "&userId=" + ILoginService.getIntance().getLoginUserId();
						userIdFlag = true;
					}
					if (userIdFlag && !sessionIdFlag) {
						newStr = newStr + "&sessionId="
								+ ContextDTO.getCurrentSessionId();
					}
					if(!changeOrg){
						IAppCommonParamUtils mIAppCommonParamUtils;
						mIAppCommonParamUtils = (IAppCommonParamUtils) ImplerControl.getInstance()
								.getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null);
						// 默认是appId.xml 中的orgId
						String orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml",
								"orgId");
						// 默认是appId.xml 中的orgId
						String changeOrgId=orgId;
						if(null!=mIAppCommonParamUtils && !"2".equals(userIdentity)){
							changeOrgId=mIAppCommonParamUtils.getOrgId("replaceParamters");
						}else{
							changeOrgId=orgId;
						}
						newStr = newStr + "&changeOrg=" + changeOrgId;
					}
				} else if (params.keySet() != null && params.keySet().size() == 0) {
					// With no query parameters, a trailing ? is reused or else one is added;
					// sessionId and changeOrg then follow, each joined with &.
					if (str.endsWith("?")) {
						newStr = str + "userId=" + ILoginService.getIntance().getLoginUserId();
					} else {
						newStr = str + "?userId=" + ILoginService.getIntance().getLoginUserId();
					}

					newStr = newStr + "&sessionId="
							+ ContextDTO.getCurrentSessionId();
					IAppCommonParamUtils mIAppCommonParamUtils;
					mIAppCommonParamUtils = (IAppCommonParamUtils) ImplerControl.getInstance()
							.getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null);
					// 默认是appId.xml 中的orgId
					String orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml",
							"orgId");
					// 默认是appId.xml 中的orgId
					String changeOrgId=orgId;
					if(null!=mIAppCommonParamUtils && !"2".equals(userIdentity)){
						changeOrgId=mIAppCommonParamUtils.getOrgId("replaceParamters");
					}else{
						changeOrgId=orgId;
					}
					newStr = newStr + "&changeOrg=" 
									+ changeOrgId;
				}
			} else {
				// For a logged-out user, only changeOrg is added, and only when it is absent. The
				// flag named userIdFlag here tracks changeOrg.
				if (params.keySet() != null && params.keySet().size() > 0) {
					boolean userIdFlag = false;
					for (String key : params.keySet()) {
						if (key.equalsIgnoreCase("changeOrg")) {
							userIdFlag = true;
						}
					}
					if (!userIdFlag) {
						IAppCommonParamUtils mIAppCommonParamUtils;
						mIAppCommonParamUtils = (IAppCommonParamUtils) ImplerControl
								.getInstance().getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null);
						// 默认是appId.xml 中的orgId
						String orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
						// 默认是appId.xml 中的orgId
						String changeOrgId = orgId;
						if(null != mIAppCommonParamUtils && !"2".equals(userIdentity)){
							changeOrgId=mIAppCommonParamUtils.getOrgId("replaceParamters");
						}else{
							changeOrgId=orgId;
						}
						newStr = str + "&changeOrg=" + (changeOrgId);
					}
				} else if (params.keySet() != null && params.keySet().size() == 0) {
					IAppCommonParamUtils mIAppCommonParamUtils;
					mIAppCommonParamUtils = (IAppCommonParamUtils) ImplerControl
							.getInstance().getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null);
					// 默认是appId.xml 中的orgId
					String orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
					// 默认是appId.xml 中的orgId
					String changeOrgId = orgId;
					if(null != mIAppCommonParamUtils && !"2".equals(userIdentity)){
						changeOrgId=mIAppCommonParamUtils.getOrgId("replaceParamters");
					}else{
						changeOrgId=orgId;
					}
					if (str.endsWith("?")) {
						newStr = str + "changeOrg=" + changeOrgId;
					} else {
						newStr = str + "?changeOrg=" + changeOrgId;
					}
				}
			}
		}
		else if(newStr.contains("jhCordova=1")){
			// jhCordova=1 URLs take their values from CPlusLoginResultSharePreference for ctx, not
			// from ILoginService. The jhParams name list is matched by substring in the same way
			// as above.
			Map<String, String> params = UrlResolution.URLRequest(str);
			if(params.containsKey("jhParams")){
				CPlusLoginResultSharePreference cplus = CPlusLoginResultSharePreference.getInstance(ctx);
				String jhParamsVlues=params.get("jhParams");
				if(jhParamsVlues.contains("deptName")){
					params.put("deptName", cplus.getDEPT_NAME());
				}
				if(jhParamsVlues.contains("userName")){
					params.put("userName", cplus.getUserName());
				}
				if(jhParamsVlues.contains("userId")){
					params.put("userId", cplus.getUserId());
				}
				if(jhParamsVlues.contains("appSign")){
					params.put("appSign", cplus.getAppSign());
				}
				// appServer reads the preference through the application context rather than ctx.
				if(jhParamsVlues.contains("appServer")){
					params.put("appServer",
							CPlusLoginResultSharePreference.getInstance(AppSystem.getInstance().getContext()).getAppServiceType());
				}
				params.remove("jhParams");
			}
			// Unlike the jhParams branch, isLogin is added here even when the URL has no jhParams
			// key.
			if (ILoginService.getIntance().isUserLogin()) {
				params.put("isLogin", "1");
			} else {
				params.put("isLogin", "0");
				if (params != null && params.containsKey("needLogin")
						&& params.get("needLogin").equals("1")) {
					LoginActivity.startLogin(AppSystem.getInstance().getContext());
					return null;
				}
			}
			Set<String> parameterNames = new HashSet<String>();
			parameterNames.add("serviceUrl");
			newStr = UriEncoder.appendParams(params, str,parameterNames);
		
		
		}
		
		// Reached for BTP, fixed-host, jhCordova and unmatched URLs.
		return newStr;
	}
	
	
	/**
	 * Unlike the two-argument method, this one does not return null for needLogin; it clears
	 * canLoadUrl instead. It also fills selectCityCode, relationOId and storeId. str must be
	 * non-null, because contains is called on it before any empty check.
	 */
	public static ReplaceTempObj replaceParamters(Context ctx, String str, IReplaceUrlResult iReplaceUrlResult) {
		String newStr = str;
		boolean isGetCode = false;//是否获取了code
		// A # would begin the URL fragment, so the state's # is changed to _ first. The check near
		// the end looks for this _ form.
		if (newStr.contains("state=STATE#JHChat_redirect")) {
			newStr = newStr.replace("state=STATE#JHChat_redirect", "state=STATE_JHChat_redirect");
		}
		final String appId = AppSystem.getInstance().getAppId();
		IAutoConfigTempInterface iAutoConfigInterface = null;
		String userIdentity = "-1";
		iAutoConfigInterface = (IAutoConfigTempInterface) ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);
		if (iAutoConfigInterface != null) {
			userIdentity = iAutoConfigInterface.getUserIdentity();
		}
		// orgId is computed once here and shared by every branch below. It uses the same appId.xml
		// default and component override as the two-argument method.
		String orgId = "";
		IAppCommonParamUtils mIAppCommonParamUtils = (IAppCommonParamUtils) ImplerControl.getInstance().getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null);
		orgId = AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
		if(null != mIAppCommonParamUtils && !"2".equals(userIdentity)){
			orgId = mIAppCommonParamUtils.getOrgId("replaceParamters");
		}
		
		ReplaceTempObj replaceTempObj = new ReplaceTempObj();
		replaceTempObj.setUrl(newStr);
		replaceTempObj.setCanLoadUrl(true);
		
		// Empty and jhcplus URLs skip rewriting but still pass through the JHChat, %23 and #/
		// handling below.
		if (!TextUtils.isEmpty(newStr) && !newStr.contains("state=jhcplus")) {
			if (newStr.toLowerCase().contains("jhparams=")) {
				Map<String, String> params = UrlResolution.URLRequest(newStr);
				String jhParamsVlues = params.get("jhParams");
				// An empty jhParams value skips this whole block, including the isLogin and
				// needLogin handling.
				if (!TextUtils.isEmpty(jhParamsVlues)) {
					if (jhParamsVlues.contains("userId")) {
						params.put("userId",ILoginService.getIntance().getLoginUserId());

					}
					if (jhParamsVlues.contains("appId")) {
						params.put("appId", appId);
					}
					if (jhParamsVlues.contains("orgId")) {
						params.put("orgId", orgId);
					}
					if (jhParamsVlues.contains("changeOrg")) {
						params.put("changeOrg", orgId);
					}
					if (jhParamsVlues.contains("curChangeOrg")) {
						params.put("curChangeOrg", orgId);
					}
					if (jhParamsVlues.contains("sessionId") && JHWebViewUtil.isAppPage(newStr)) {
						params.put("sessionId", ContextDTO.getCurrentSessionId());
					}
					if (jhParamsVlues.contains("account")) {
						params.put("account", ContextDTO.getUserName());
					}
					
					// selectCityCode becomes "" when LBSReflction has no cached city.
					if (jhParamsVlues.contains("selectCityCode")) {
						params.put("selectCityCode", LBSReflction.getCacheCityInfo() != null ? LBSReflction.getCacheCityInfo().getCode() : "");
					}
					
					if (jhParamsVlues.contains("appName")) {
						params.put("appName", AppSystem.getInstance().getAPPName());
					}
					
					if (jhParamsVlues.contains("appServer")) {
						params.put("appServer", CPlusLoginResultSharePreference.getInstance(AppSystem.getInstance().getContext()).getAppServiceType());
					}
					
					// relationOId comes from the PageOrgId entry in the SharedData preferences. It
					// is added only when non-empty, whatever jhParams lists.
					SharedPreferences shared = ctx.getSharedPreferences("SharedData", Context.MODE_PRIVATE);
					String relationOId = shared.getString("PageOrgId", "");
					if (!relationOId.equals("")) {
						params.put("relationOId", relationOId);
					}
					
					params.remove("jhParams");
					if (ILoginService.getIntance().isUserLogin()) {
						params.put("isLogin", "1");
					} else {
						params.put("isLogin", "0");
						// When needLogin is "1" and the user is logged out, login starts and the
						// URL is marked as not loadable, but the URL is still rebuilt and
						// returned.
						if (params != null && params.containsKey("needLogin")
								&& params.get("needLogin").equals("1")) {
							LoginActivity.startLogin(ctx);
							replaceTempObj.setCanLoadUrl(false);
						}
					}
					
					Set<String> parameterNames = new HashSet<String>();
					parameterNames.add("serviceUrl");
					// Each # is escaped to %23 before appendParams rebuilds the URL. The block
					// near the end turns every %23 back into #, including any that were already in
					// the input.
					newStr = newStr.contains("#") ? newStr.replaceAll("#", "%23") : newStr;
					newStr = UriEncoder.appendParams(params, newStr,parameterNames);
					
					// storeId is appended only when GetParameterManager reports a reset and the
					// URL has no storeId= yet. A null response adds nothing.
					if(GetParameterManager.isResetVigorous() && !newStr.contains("storeId="))
					{
						GetParameterResponseDTO s = GetParameterManager.getParameter();
						if(s !=null)
						{
							newStr = newStr+"&storeId="+s.getStoreId();
						}
					}
				}

			} else if ((newStr.startsWith(AddressConfig.getInstance().getAddress("BTPAddress")) || newStr.contains("zph.iuoooo.com"))) {
				// Same appending rules as the two-argument version, but using the orgId computed
				// above.
				Map<String, String> params = UrlResolution.URLRequest(newStr);
				if (ILoginService.getIntance().isUserLogin()) {
					if (params.keySet() != null && params.keySet().size() > 0) {
						boolean userIdFlag = false;
						boolean sessionIdFlag = false;
						boolean changeOrgFlag = false;
						for (String key : params.keySet()) {
							if (key.equalsIgnoreCase("userId")) {
								userIdFlag = true;
							} else if (key.equalsIgnoreCase("sessionId")) {
								sessionIdFlag = true;
							} else if (key.equalsIgnoreCase("changeOrg")) {
								changeOrgFlag = true;
							}
						}
						if (!userIdFlag) {
							newStr = newStr + "&userId=" + ILoginService.getIntance().getLoginUserId();
							userIdFlag = true;
						}
						if (userIdFlag && !sessionIdFlag) {
							newStr = newStr + "&sessionId=" + ContextDTO.getCurrentSessionId();
						}
						if (!changeOrgFlag) {
							newStr = newStr + "&changeOrg=" + orgId;
						}
					} else if (params.keySet() != null && params.keySet().size() == 0) {
						if (newStr.endsWith("?")) {
							newStr = newStr + "userId=" + ILoginService.getIntance().getLoginUserId();
						} else {
							newStr = newStr + "?userId=" + ILoginService.getIntance().getLoginUserId();
						}

						newStr = newStr + "&sessionId=" + ContextDTO.getCurrentSessionId();
						newStr = newStr + "&changeOrg=" + orgId;
					}
				} else {
					if (params.keySet() != null && params.keySet().size() > 0) {
						boolean changeOrgFlag = false;
						for (String key : params.keySet()) {
							if (key.equalsIgnoreCase("changeOrg")) {
								changeOrgFlag = true;
							}
						}
						if (!changeOrgFlag) {
							newStr = newStr + "&changeOrg=" + orgId;
						}
					} else if (params.keySet() != null && params.keySet().size() == 0) {
						if (newStr.endsWith("?")) {
							newStr = newStr + "changeOrg=" + orgId;
						} else {
							newStr = newStr + "?changeOrg=" + orgId;
						}
					}
				}
				
			
			} else if (newStr.contains("jhCordova=1")) {
				// Same CPlusLoginResultSharePreference filling as the two-argument version, except
				// that needLogin clears canLoadUrl instead of returning null.
				Map<String, String> params = UrlResolution.URLRequest(newStr);
				if (params.containsKey("jhParams")) {
					CPlusLoginResultSharePreference cplus = CPlusLoginResultSharePreference.getInstance(ctx);
					String jhParamsVlues = params.get("jhParams");
					if (jhParamsVlues.contains("deptName")) {
						params.put("deptName", cplus.getDEPT_NAME());
					}
					if (jhParamsVlues.contains("userName")) {
						params.put("userName", cplus.getUserName());
					}
					if (jhParamsVlues.contains("userId")) {
						params.put("userId", cplus.getUserId());
					}
					if (jhParamsVlues.contains("appSign")) {
						params.put("appSign", cplus.getAppSign());
					}
					if (jhParamsVlues.contains("appServer")) {
						params.put("appServer", CPlusLoginResultSharePreference.getInstance(AppSystem.getInstance().getContext()).getAppServiceType());
					}
					params.remove("jhParams");
				}
				if (ILoginService.getIntance().isUserLogin()) {
					params.put("isLogin", "1");
				} else {
					params.put("isLogin", "0");
					if (params != null && params.containsKey("needLogin") && params.get("needLogin").equals("1")) {
						LoginActivity.startLogin(AppSystem.getInstance().getContext());
						replaceTempObj.setCanLoadUrl(false);
					}
				}
				Set<String> parameterNames = new HashSet<String>();
				parameterNames.add("serviceUrl");
				newStr = UriEncoder.appendParams(params, newStr, parameterNames);
				
			} 
		}
		// The code request is asynchronous. This method returns first with isGetCode true and
		// canLoadUrl false, and the caller receives the final URL later through iReplaceUrlResult.
		// The callback uses newStr as it is at this point, before the %23 and #/ restoration
		// below.
		if (newStr.contains("state=STATE_JHChat_redirect")) {
			GetCodeManager.getCode(new ReplaceCallBack(newStr) {
				@Override
				public void success(GetCodeResponseDTO t) {
					// Removes the state parameter wherever it sits, then appends &code=. For
					// example, p?state=STATE_JHChat_redirect&a=1 becomes p?a=1&code=C. A null
					// response calls neither success nor fail.
					if(null != t){
						//去掉state=STATE_JHChat_redirect参数并追加code字段
						String targetUrl = url.replace("state=STATE_JHChat_redirect&", "").replace("&state=STATE_JHChat_redirect", "").replace("state=STATE_JHChat_redirect", "")
								+"&code="+t.getCode();
						if(iReplaceUrlResult!=null)
						{
							iReplaceUrlResult.success(targetUrl);
						}
					}
				}
				@Override
				public void fail(String errMsg) {
					if(iReplaceUrlResult!=null)
					{
						iReplaceUrlResult.fail();
					}
				}
			});
			
			isGetCode = true;
			replaceTempObj.setGetCode(isGetCode);
			replaceTempObj.setCanLoadUrl(false);
		}
		
		//将转码后的%23还原为#
		if(newStr.contains("%23"))
		{
			newStr = newStr.replaceAll("%23", "#");
		}
		
		//原始url以#/结尾时，将#/添加回来
		if(str.endsWith("#/")){
			newStr = newStr+"#/";
		}
		
		replaceTempObj.setUrl(newStr);
		
		return replaceTempObj;
	}
	
	/**
	 * Carries the URL into GetCodeManager's callback. success and fail do nothing unless they are
	 * overridden, as the anonymous subclass above does.
	 */
	public static class ReplaceCallBack 
	{
		String url ;
		public ReplaceCallBack(String url)
		{
			this.url = url;
		}
		public void success(GetCodeResponseDTO t)
		{
			
		}
		public void fail(String errMsg)
		{
			
		}
	}
	
	/**
	 * Result of the three-argument method: the rewritten URL, whether the caller may load it now,
	 * and whether a code request is pending.
	 */
	public static class ReplaceTempObj {
		private String url;
		private boolean isCanLoadUrl;
		private boolean isGetCode = false;//是否获取了code
		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public boolean isCanLoadUrl() {
			return isCanLoadUrl;
		}

		public void setCanLoadUrl(boolean isCanLoadUrl) {
			this.isCanLoadUrl = isCanLoadUrl;
		}

		public boolean isGetCode() {
			return isGetCode;
		}

		public void setGetCode(boolean isGetCode) {
			this.isGetCode = isGetCode;
		}
		
	}
	
	private static final String originalStr = "state=STATE#JHChat_redirect";
	private static final String replaceStr = "state=STATE_JHChat_redirect";

}
