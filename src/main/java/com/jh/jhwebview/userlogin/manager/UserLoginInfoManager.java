/*
 * Answers a web page's questions about the user's login state by building JavaScript calls to
 * setUserLoginInfo and posting them as WebEvent objects on the EventControler bus. onStart parses
 * the request and stores the context and tag. dispatchMethods picks the answer. The LoginCallback
 * methods finish requests that had to wait for the login screen or for a token refresh. All
 * replies share the mutable fields urlTag, businessType and resJson, so a new onStart replaces the
 * tag and type a pending callback will use. onDestory undoes the registrations made in the
 * constructor.
 */
package com.jh.jhwebview.userlogin.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.callback.LoginCallback;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.jhwebview.dto.ClientBusinessDTO;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.ResultTypeEnum;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.jhwebview.event.WebEvent;
import com.jh.jhwebview.qgp.net.RefreshTokenHelper;
import com.jh.jhwebview.userlogin.bean.UserInfoResDTO;
import com.jh.jhwebview.userlogin.event.CloseEvent;
import com.jh.util.GsonUtil;
import com.jh.webviewinterface.event.RefrshJHWebEvent;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginInfoManager  implements IBusinessDeal, LoginCallback {
	private Context context;
	/**
	 * Created lazily by getInstance. The constructor is also public, and every instance it makes
	 * registers itself for events and login callbacks.
	 */
	private static UserLoginInfoManager mInstance;
	public static UserLoginInfoManager getInstance(){
		if (mInstance == null) {
			mInstance = new UserLoginInfoManager();
		}
		return mInstance;
	} 
	/**
	 * Tag from the latest onStart, echoed as the last argument of each reply so the page can match
	 * it to its request.
	 */
	private String urlTag;
	
	public UserLoginInfoManager() {
		EventControler.getDefault().register(this);
		LoginReceiver.registerCallBack(context, this);
	}
	
	@Override
	public void onStart(Activity activity, String json, String urlTag) {
		this.context = activity;
		this.urlTag = urlTag; 
		// Null or empty input gets setUserLoginInfo(code,message,tag) built from parseURLError,
		// without any parsing.
		if (TextUtils.isEmpty(json)) {
			resJson = "javascript:setUserLoginInfo("+ ResultTypeEnum.parseURLError.getCode() + ","
					+ ResultTypeEnum.parseURLError.getMessage() +","+ urlTag +")";
			postEvent(resJson);
			return; 
		}
		
		// A null parse result gets the parseDTOError reply, so only a parsed request reaches
		// dispatchMethods.
		req = GsonUtil.parseMessage(json, WVBusinessDTO.class);
		if (req == null) {
			resJson = "javascript:setUserLoginInfo("+ ResultTypeEnum.parseDTOError.getCode() + ","
					+ ResultTypeEnum.parseDTOError.getMessage()+","+urlTag +")";
			postEvent(resJson);  
			return; 
		}
		dispatchMethods();
	}

	private String resJson;
	private WVBusinessDTO req;
	/**
	 * A businessType other than 1, 2 or 3 passes all branches and sends no reply.
	 */
	private void dispatchMethods(){
		// Kept in a field rather than a local because getResDTO stamps it into each reply and
		// login() reads it later to choose how to answer.
		businessType = req.getBusinessType();
		if (businessType == 1) {
			if (ILoginService.getIntance().isUserLogin()) {
				// Type 1 answers at once: objInfo is the text "1" when logged in and "0"
				// otherwise.
				resJson = GsonUtil.format(getResDTO("1"));
			} else {
				resJson = GsonUtil.format(getResDTO("0"));
			}
			resJson = "javascript:setUserLoginInfo(" + resJson + ",";
			resJson += urlTag;
			resJson += ")";
			postEvent(resJson);
		} else if (businessType == 2) {
			// 返回 json{ userId,sessionId, appId,changeOrg,orgId}
			if (ILoginService.getIntance().isUserLogin()) {
				if (ILoginService.getIntance().getLoginUserId() != null) {
					// The same orgId fills orgId, changeOrg and curChangeOrg, so the three always
					// match in this reply.
					String orgId=AppCommonParamUtils.getOrgId();
					JsonObject jsobject = new JsonObject();
					jsobject.addProperty("userId", ILoginService.getIntance().getLoginUserId());
					jsobject.addProperty("appId", AppSystem.getInstance().getAppId());
					jsobject.addProperty("sessionId", ContextDTO.getCurrentSessionId());
					// 登录设置的orgId
					jsobject.addProperty("orgId",orgId );
					// 当前切换到的机构。因为切换机构问题，登录后orgId与changeOrg 可能会不一样
					jsobject.addProperty("changeOrg", orgId);
					jsobject.addProperty("curChangeOrg", orgId);
					resJson = GsonUtil.format(getResDTO(jsobject.toString()));
					resJson = "javascript:setUserLoginInfo(" + resJson + ",";
					resJson += urlTag;
					resJson += ")"; 
				} else {
					resJson = GsonUtil.format(getResDTO("用户信息获取失败"));
					resJson = "javascript:setUserLoginInfo("
							+ ResultTypeEnum.getInfoError.getCode()
							+ ","
							+ ResultTypeEnum.getInfoError.getMessage()+","+urlTag +")";
				}
				postEvent(resJson);
			} else {
				// No reply is posted here. After the login screen succeeds, the login callback
				// runs with businessType still 2 and wraps the login JSON through getResDTO.
				LoginActivity.startLogin(context);
			} 
		} else if (businessType == 3) {
			// 登录成功返回 {userId,account,sessionId,appId,changeOrg}
			if (ILoginService.getIntance().isUserLogin()) {
				String orgId=AppCommonParamUtils.getOrgId();
				JsonObject jsobject = new JsonObject();
				jsobject.addProperty("userId", ILoginService.getIntance().getLoginUserId());
				jsobject.addProperty("appId", AppSystem.getInstance().getAppId());
				jsobject.addProperty("sessionId", ContextDTO.getCurrentSessionId());
				// 登录设置的orgId
				jsobject.addProperty("orgId",orgId );
				// 当前切换到的机构。因为切换机构问题，登录后orgId与changeOrg 可能会不一样
				jsobject.addProperty("changeOrg", orgId);
				jsobject.addProperty("curChangeOrg", orgId);
				// Calls login directly with isRegister false, so that with businessType 3 the
				// reply goes through getOrderMealResDTO and gains the token fields.
				login(jsobject.toString(), false);
			} else {
				LoginActivity.startLogin(context);
				// Besides opening the login screen, this asks the web view to refresh its home
				// page. The type 3 answer then arrives through the login callback.
				RefrshJHWebEvent event = new RefrshJHWebEvent();
				event.setReFreshHomePage(true);
				EventControler.getDefault().post(event);
			}
		}

	}
	
	/**
	 * Public reply with a fixed not-logged-in text as objInfo, using the current urlTag and
	 * businessType.
	 */
	public void notLogin() {
		resJson = GsonUtil.format(getResDTO("未登录"));
		resJson = "javascript:setUserLoginInfo(" + resJson + ",";
		resJson += urlTag;
		resJson += ")";
		postEvent(resJson);
	}
	
	
	private void userLogout(String userId) { 
		BaseToastV.getInstance(context).showToastLong("注销啦。。。");
		resJson = GsonUtil.format(getLogoutResDTO(userId));
		// The logout reply carries no tag, so its second argument is empty.
		resJson = "javascript:setUserLoginInfo(" + resJson + ",)";
		postEvent(resJson);
	}

	/**
	 * Every reply leaves through here: the JavaScript string is wrapped in a WebEvent and posted
	 * on the shared EventControler bus.
	 */
	private void postEvent(String resJson) {
		WebEvent event = new WebEvent();
		event.setJsToWeb(resJson);
		EventControler.getDefault().post(event); 
	}

	private void changeUser() {
		CloseEvent event = new CloseEvent();
		EventControler.getDefault().post(event); 
	}
	@Override
	public void onDestory() {
		// Stops the login callbacks and event delivery registered in the constructor. Without it,
		// a released instance keeps receiving login and logout notices.
		LoginReceiver.unregisterCallBack(context, this);
		EventControler.getDefault().unregister(this);
	}

	@Override
	public void logout(String userId) {
		// Null or empty ids are ignored. The value "4" posts a CloseEvent instead of a reply, and
		// any other id goes to userLogout.
		if(!TextUtils.isEmpty(userId)) {
			if (userId.equals("4")) {
				changeUser();
			} else {
				userLogout(userId);
			}
		}
	}

	@Override
	public void loginCancel() {
		
	} 
	/**
	 * Starts at 0, so a login callback that arrives before any onStart takes the generic getResDTO
	 * path in login().
	 */
	private int businessType = 0; // 1 获取用户登录状态  2 显示登录页面   3 获取用户信息
	@Override
	public void login(String json, boolean isRegister) {
		// Callbacks flagged as registration produce no reply.
		if (isRegister) {
			return;
		} 
		if (businessType == 3) { 
			getOrderMealResDTO(json);
		} else { 
			resJson = GsonUtil.format(getResDTO(json));
			resJson = "javascript:setUserLoginInfo(" + resJson + ",";
			resJson += urlTag;
			resJson += ")";
			postEvent(resJson); 
		}
	}
	//=============订餐宝返回数据格式处理（需要返回token）====================
	 
 	private void getOrderMealResDTO(String json) {
		RefreshTokenHelper.resetToken();
		// The reply is posted from the callback, so it uses urlTag and businessType as they are
		// when the callback runs, not when the request arrived.
		RefreshTokenHelper.refreshToken(new ICallBack<String>() {

			@Override
			public void success(final String token) {
				UserInfoResDTO userInfoDto = new UserInfoResDTO(); 
				
				try {
					// The login JSON is extended in place: {"userId":...} keeps its fields and
					// gains account, token, tokenExpireTime, refreshToken and refresheEpireTime.
					// If json does not parse, the exception is swallowed and the reply below still
					// carries the ok code with objInfo unset.
					JSONObject jsonObject = new JSONObject(json);
					jsonObject.put("account", ContextDTO.getUserName());
					jsonObject.put("token", token);
					jsonObject.put("tokenExpireTime", RefreshTokenHelper.getTokenEpireTime()); 
					jsonObject.put("refreshToken", RefreshTokenHelper.getRefreshToken()); 
					jsonObject.put("refresheEpireTime", RefreshTokenHelper.getRefreshTokenEpireTime()); 
					userInfoDto.setObjInfo(jsonObject.toString());
					
				} catch (JSONException e) {
					e.printStackTrace();
				}catch (Exception e) {
				}
				
				ClientBusinessDTO clientDto = new ClientBusinessDTO();
				clientDto.setBusinessType(businessType);
				clientDto.setCode(ResultTypeEnum.ok.getCode());
				clientDto.setMessage(ResultTypeEnum.ok.getMessage());				
				clientDto.setBusinessJson(GsonUtil.format(userInfoDto));
				
				String clientJson = GsonUtil.format(clientDto);
				String resJson = "javascript:setUserLoginInfo(" + clientJson + ",";
				resJson += urlTag;
				resJson += ")"; 
				postEvent(resJson); 
				
			}
			
			@Override
			public void fail(String error, boolean canRetry) {
				// A refresh failure answers with the getInfoError code and message plus the tag,
				// the same form as the other error replies.
				postEvent("javascript:setUserLoginInfo(" + ResultTypeEnum.getInfoError.getCode() + ","
						+ ResultTypeEnum.getInfoError.getMessage() + "," + urlTag + ")");
			}
		});
	}
	
	
	
	/**
	 * Sets the given text as objInfo and formats that into businessJson, then adds the ok code and
	 * the current businessType. The page therefore gets the user JSON as an escaped string inside
	 * businessJson, which is itself a string inside the outer object.
	 */
	private ClientBusinessDTO getResDTO(String json) {
		UserInfoResDTO userInfoDto = new UserInfoResDTO();
		userInfoDto.setObjInfo(json);
		
		ClientBusinessDTO clientDto = new ClientBusinessDTO();
		clientDto.setBusinessType(businessType);
		clientDto.setCode(ResultTypeEnum.ok.getCode());
		clientDto.setMessage(ResultTypeEnum.ok.getMessage());				
		clientDto.setBusinessJson(GsonUtil.format(userInfoDto));
		return clientDto;
	}
	/**
	 * Same shape as getResDTO, but with the fixed business type 4, the userLogout code and
	 * message, and the user id as objInfo.
	 */
	private ClientBusinessDTO getLogoutResDTO(String userId){
		UserInfoResDTO userInfoDto = new UserInfoResDTO();
		userInfoDto.setObjInfo(userId);		 
		ClientBusinessDTO clientDto = new ClientBusinessDTO();
		clientDto.setBusinessType(4); // 注销状态 
		clientDto.setCode(ResultTypeEnum.userLogout.getCode());
		clientDto.setMessage(ResultTypeEnum.userLogout.getMessage());				
		clientDto.setBusinessJson(GsonUtil.format(userInfoDto));
		return clientDto;
	}
	@Override
	public void onBack() { 
		
	}
}
