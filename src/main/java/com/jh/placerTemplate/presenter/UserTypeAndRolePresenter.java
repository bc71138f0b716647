/*
 * Fetches the current user's group type and employee roles from two remote services and caches
 * each in org-auth preferences. Both methods build the same request from the app id, the last
 * logged-in user id and the organization id, and post it to a different configured base address.
 * On a non-empty string response, each method stores the raw text and marks org authorization as
 * obtained. A failure leaves whatever was cached before.
 */
package com.jh.placerTemplate.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.placerTemplate.util.OrgAuthPreferencesManger;
import com.jh.placertemplateinterface.Interface.IUserTypeAndRole;
import com.jh.placertemplateinterface.model.QureyUserGroupReq;

public class UserTypeAndRolePresenter {
	
	private Context context;
	private IUserTypeAndRole interfaceView;

	public UserTypeAndRolePresenter(Context context , IUserTypeAndRole interfaceView){
		this.context = context;
		this.interfaceView = interfaceView;
	}

	public void getUserType() {
		QureyUserGroupReq ret = new QureyUserGroupReq();
		ret.setAppId(AppSystem.getInstance().getAppId());
		ret.setUserId(ILoginService.getIntance().getLastUserId());
		ret.setOrgId(AppCommonParamUtils.getOrgId());
		// The user type comes from the UGMAddress base, while getUserRole uses FaceCheckAddress,
		// so each base must be configured for its request to reach a service.
		HttpRequestUtils.postHttpData(ret, AddressConfig.getInstance().getAddress("UGMAddress") + 
				"Pelmedor.AMP.SNS.SV.AppGroupUserQuerySV.svc/GetUserGroups", new ICallBack<String>() {

					@Override
					public void success(String t) {
						// An empty or null response leaves both the earlier cached type and the
						// obtained flag untouched.
						if(!TextUtils.isEmpty(t)){
							OrgAuthPreferencesManger.getInstances().saveUserType(AppSystem.getInstance().getContext(), t);
							// This flag is set by whichever request succeeds first, so a true
							// value alone does not show that both type and role are cached.
							OrgAuthPreferencesManger.getInstances().saveOrgAuthObtain(AppSystem.getInstance().getContext(), true);
						}
					}

					// Nothing is reported or retried here; the view passed to the constructor
					// hears nothing of the failure.
					@Override
					public void fail(String msg, boolean isSuccess) {
						
					}
				}, String.class);
	}
	
	public void getUserRole() {
		QureyUserGroupReq ret = new QureyUserGroupReq();
		ret.setAppId(AppSystem.getInstance().getAppId());
		ret.setUserId(ILoginService.getIntance().getLastUserId());
		ret.setOrgId(AppCommonParamUtils.getOrgId());
		HttpRequestUtils.postHttpData(ret, AddressConfig.getInstance().getAddress("FaceCheckAddress") + 
				"Pelmedor.AMP.EBC.BP.RoleUserBP.svc/GetEmployeeRoles", new ICallBack<String>() {
			
			@Override
			public void success(String t) {
				// The same rule as getUserType applies: only a non-empty role string replaces the
				// cached one.
				if(!TextUtils.isEmpty(t)){
					OrgAuthPreferencesManger.getInstances().saveUserRole(AppSystem.getInstance().getContext(), t);
					OrgAuthPreferencesManger.getInstances().saveOrgAuthObtain(AppSystem.getInstance().getContext(), true);
				}
			}
			
			@Override
			public void fail(String msg, boolean isSuccess) {
				
			}
		}, String.class);
	
	}
}
