package com.jh.autoconfigcomponent.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jh.autoconfiginterface.bean.ClientBean;
import com.jh.autoconfiginterface.bean.DepartmentBean;
import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.qgp.bean.UserInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The AutoConfigComponent (components.xml): the logged-in user's identity ("smart_home"/"user_identity":
 * 1, 2 or 3), roles ("smart_home"/"user_info") and departments, as the web views, precise control and
 * map screens ask for them. The app has no auto-config, TV or client screen, so the methods that would
 * start them do nothing.
 */
public class AutoConfigTempImpl implements IAutoConfigTempInterface {

    /**
     * Null until the first department request succeeds. A failed request keeps whatever was loaded
     * before.
     */
    private DepartmentBean departments;

    @Override
    public void toStartAutoConfigTempActivity(Context context) {
    }

    @Override
    public void toStartTvActivity(Context context, String tvHost) {
    }

    /** Loads the departments of the user who is logged in (the main screen calls it after login). */
    @Override
    public void startMineService(Context context) {
        // A request with no logged-in user would have no user id to send, so nothing is loaded.
        if (ILoginService.getIntance().isUserLogin()) {
            getDepartmentsByUserIdOrgId(ILoginService.getIntance().getLoginUserId());
        }
    }

    @Override
    public boolean isChaankangApp() {
        return false;
    }

    @Override
    public void getDepartmentsByUserIdOrgId(String userId) {
        // UserId and OrgId are the keys the department list request expects.
        Map<String, String> request = new HashMap<>();
        request.put("UserId", userId);
        request.put("OrgId", AppCommonParamUtils.getOrgId());
        HttpRequestUtils.postHttpData(request, HttpUrls.GetDepartmentList(), new ICallBack<DepartmentBean>() {
            @Override
            public void success(DepartmentBean result) {
                departments = result;
            }

            // Failure is ignored, so getUserDepartMent keeps returning the previous result or
            // null.
            @Override
            public void fail(String errorMsg, boolean isNoNetWork) {
            }
        }, DepartmentBean.class);
    }

    @Override
    public ClientBean getClient() {
        return null;
    }

    @Override
    public void autoConfigTempCallBack() {
    }

    /** The names of all the user's roles, joined by ",". */
    @Override
    public String getCurrentRoles() {
        // The separator goes only between names, so one role gives its bare name and no roles give
        // "".
        StringBuilder roles = new StringBuilder();
        UserInfoBean user = getUserInfo();
        if (user != null && user.getMRoleBean() != null) {
            for (UserInfoBean.MRoleBeanBean role : user.getMRoleBean()) {
                roles.append(roles.length() == 0 ? "" : ",").append(role.getName());
            }
        }
        return roles.toString();
    }

    /** The name of the role the user selected, or "". */
    @Override
    public String getCurrentRoleName() {
        UserInfoBean user = getUserInfo();
        if (user != null && user.getMRoleBean() != null) {
            for (UserInfoBean.MRoleBeanBean role : user.getMRoleBean()) {
                // Only the first selected role with a non-empty name counts. A selected role
                // without a name is passed over.
                if (role.isIsSelect() && !TextUtils.isEmpty(role.getName())) {
                    return role.getName();
                }
            }
        }
        // Also returned when no user info is saved or no role is selected.
        return "";
    }

    @Override
    public DepartmentBean getUserDepartMent() {
        return departments;
    }

    /** "1", "2" or "3" as saved for the user, "-1" when none is. */
    @Override
    public String getUserIdentity() {
        // Stored as text under "smart_home"/"user_identity". Any non-empty saved value is returned
        // as it is.
        String identity = SharedPreferencesUtil.getInstance().getSharedData("smart_home", "user_identity");
        return TextUtils.isEmpty(identity) ? "-1" : identity;
    }

    @Override
    public String getStoreAreaCode() {
        // Read from the app's assets each time; the value is not cached here.
        return AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea");
    }

    private UserInfoBean getUserInfo() {
        // Parsed fresh on every call, so it always reflects the latest saved user info. Nothing
        // saved gives null.
        String json = SharedPreferencesUtil.getInstance().getSharedData("smart_home", "user_info");
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfoBean.class);
    }
}
