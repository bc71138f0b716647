/*
 * Presents enterprise login and account screens. It builds request objects, wraps them in tasks
 * and hands the tasks to the BaseActivity to run, then routes each task's callback to one of three
 * view interfaces. The setters store code, storeId, orgID and locationInfo, and these are read
 * only later when a request is built, so each setter must run before the call that needs it.
 * getStore needs code and locationInfo, enterpriseCheckPassword and submit need storeId, and
 * checkAccount needs orgID. Each constructor fills only the views it receives, so a method may
 * only be called on an instance built with the view it reports to.
 */
package com.jh.common.enterpriselogin.presenter;

import android.text.TextUtils;

import com.jh.app.util.BaseToast;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.enterpriselogin.callback.ChangePassWordCallback;
import com.jh.common.enterpriselogin.interfaceview.InterfaceEnterpriseChangePwdView;
import com.jh.common.enterpriselogin.interfaceview.InterfaceEnterpriseLoginView;
import com.jh.common.enterpriselogin.interfaceview.InterfaceUserView;
import com.jh.common.enterpriselogin.model.req.CheckAccountReq;
import com.jh.common.enterpriselogin.model.req.EnterpriseCheckPasswordReq;
import com.jh.common.enterpriselogin.model.req.GetStoreDataReq;
import com.jh.common.enterpriselogin.model.req.ResetEnterprisePasswordParam;
import com.jh.common.enterpriselogin.model.res.BaseRes;
import com.jh.common.enterpriselogin.model.res.StoreDataRes;
import com.jh.common.enterpriselogin.model.res.UserInfoRes;
import com.jh.common.enterpriselogin.task.CheckAccountTask;
import com.jh.common.enterpriselogin.task.EnterpriseCheckPasswordTask;
import com.jh.common.enterpriselogin.task.EnterpriseStoreTask;
import com.jh.common.enterpriselogin.task.GetUserInfoTask;
import com.jh.common.enterpriselogin.task.ResetEnterprisePasswordTask;
import com.jh.common.regisiter.callback.resultCallBack;
import com.jh.fragment.BaseActivity;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.pelmedor.commonlib.publiccomponent.R;

import java.util.List;

public class EnterprisePresenter {

    /**
     * Receives store lookup and password check results; only the first and third constructors set
     * it.
     */
    private InterfaceEnterpriseLoginView interfaceEnterpriseLoginView;

    /**
     * Receives account check and user info results; only the first constructor sets it.
     */
    private InterfaceUserView userView;

    /**
     * Receives password reset results; only the second constructor sets it.
     */
    private InterfaceEnterpriseChangePwdView pwdView;

    /**
     * Optional; when it is null, checkPwd still rejects bad input but nothing is told why.
     */
    private ChangePassWordCallback callback;
    public void setCallback(ChangePassWordCallback callback) {
        this.callback = callback;
    }

    /**
     * Sent as the search condition of getStore.
     */
    private String code;

    /**
     * Identifies the store for the password check and password reset requests; it is read when
     * those requests are built, not when it is set.
     */
    private String storeId;

    private String orgID;

    public String getOrgID() {
        return orgID;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setOrgID(String orgID) {
        this.orgID = orgID;
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

    /**
     * Supplies latitude and longitude to getStore, which dereferences it without a null check, so
     * setLocationInfo must be called first.
     */
    private LocationInfo locationInfo;

    /**
     * Serves both as the Context passed to every task and as the runner that executes it.
     */
    private BaseActivity context;

    public EnterprisePresenter(BaseActivity context, InterfaceEnterpriseLoginView interfaceEnterpriseLoginView, InterfaceUserView userView) {
        this.context = context;
        this.interfaceEnterpriseLoginView = interfaceEnterpriseLoginView;
        this.userView = userView;
    }

    public EnterprisePresenter(BaseActivity context, InterfaceEnterpriseChangePwdView pwdView) {
        this.context = context;
        this.pwdView = pwdView;
    }

    public EnterprisePresenter(BaseActivity context, InterfaceEnterpriseLoginView interfaceEnterpriseLoginView) {
        this.context = context;
        this.interfaceEnterpriseLoginView = interfaceEnterpriseLoginView;
    }

    /**
     * Looks up stores matching code near the current location. Results reach onStoreSuccess only
     * when the list has at least one entry. A null or empty list is reported through onFail with
     * type 1 as an input error. Both failure callbacks report a network error with type 1 and
     * discard the server message.
     */
    public void getStore() {
        GetStoreDataReq req = new GetStoreDataReq();
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setCondition(code);
        req.setLatitude(locationInfo.getLatitude());
        req.setLongitude(locationInfo.getLongitude());
        EnterpriseStoreTask task = new EnterpriseStoreTask(context, req, new resultCallBack<List<StoreDataRes.Store>>() {

            @Override
            public void success(List<StoreDataRes.Store> storeDataRes) {
                if (storeDataRes != null && storeDataRes.size() > 0) {
                    interfaceEnterpriseLoginView.onStoreSuccess(storeDataRes);
                } else {
                    interfaceEnterpriseLoginView.onFail("信用代码或许可证号输入有误或不存在！", 1);
                }
            }

            @Override
            public void failed(String errCode, String msg) {
                interfaceEnterpriseLoginView.onFail("网络异常", 1);
            }

            @Override
            public void failed(String msg) {
                interfaceEnterpriseLoginView.onFail("网络异常", 1);
            }
        });
        context.executeExclude(task);
    }

    /**
     * Checks the entered password against storeId. Success passes the whole BaseRes through, and
     * failures go to onFail with type 2, which separates them from store lookup failures.
     */
    public void enterpriseCheckPassword(String password) {
        EnterpriseCheckPasswordReq req = new EnterpriseCheckPasswordReq();
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setPassWord(password);
        req.setStoreId(storeId);
        EnterpriseCheckPasswordTask task = new EnterpriseCheckPasswordTask(context, req, new resultCallBack<BaseRes>() {

            @Override
            public void success(BaseRes baseRes) {
                interfaceEnterpriseLoginView.onCheckPasswordSuccess(baseRes);
            }

            @Override
            public void failed(String errCode, String msg) {
                interfaceEnterpriseLoginView.onFail(errCode, 2);
            }

            @Override
            public void failed(String msg) {
                interfaceEnterpriseLoginView.onFail(msg, 2);
            }
        });
        context.executeExclude(task);
    }


    /**
     * Validates the two entries with checkPwd and sends the reset request only if they pass; on
     * failure the reason goes only to callback and pwdView is not called.
     */
    public void submit(String etNewPwd, String etConfirmPwd) {
        if (checkPwd(etNewPwd,etConfirmPwd)) {
            requestChangePassWord(etNewPwd);
        }
    }

    /**
     * Resets the password of the current user, taken from ContextDTO.getCurrentUserId, for
     * storeId, sending the value exactly as received from submit. Of the two-argument failure,
     * only the first argument reaches pwdView.
     */
    private void requestChangePassWord(String md5Pwd) {
        ResetEnterprisePasswordParam dto = new ResetEnterprisePasswordParam();
        dto.setAppId(AppSystem.getInstance().getAppId());
        dto.setAccount(ContextDTO.getCurrentUserId());
        dto.setPassWord(md5Pwd);
        dto.setStoreId(storeId);
        ResetEnterprisePasswordTask task = new ResetEnterprisePasswordTask(context, dto, new resultCallBack<String>() {
            @Override
            public void success(String ream) {
                pwdView.onSuccess(ream);
            }

            @Override
            public void failed(String apiMessage) {
                pwdView.onFail(apiMessage);
            }

            @Override
            public void failed(String message, String apiMessage) {
                pwdView.onFail(message);
            }
        });
        context.executeExclude(task);
    }


    /**
     * Checks userId within orgID using the fixed code "Admin". The task reports success only when
     * the server answered the string true. Every failure is shown to userView as a network error,
     * whatever the server said.
     */
    public void checkAccount(String userId) {
        CheckAccountReq req = new CheckAccountReq();
        req.setOrgId(orgID);
        req.setCode("Admin");
        req.setUserId(userId);
        CheckAccountTask task = new CheckAccountTask(context, req, new resultCallBack<String>() {

            @Override
            public void success(String checkAccountRes) {
                userView.onCheckSuccess(checkAccountRes);
            }

            @Override
            public void failed(String errCode, String msg) {
                userView.onCheckFail("网络异常");
            }

            @Override
            public void failed(String msg) {
                userView.onCheckFail("网络异常");
            }
        });
        // Runs through excuteTask, while the store, password check and reset requests use
        // executeExclude.
        context.excuteTask(task);
    }

    /**
     * Fetches user details for userId. On failure the message is toasted here and also passed to
     * onUserFail, so the view should not toast it again.
     */
    public void getUserInfo(final String userId) {
        GetUserInfoTask task = new GetUserInfoTask(context, userId, new resultCallBack<UserInfoRes>() {
            @Override
            public void success(UserInfoRes re) {
                userView.onUserSuccess(re);
            }

            @Override
            public void failed(String errCode, String msg) {
                BaseToast.getInstance(context, errCode).show();
                userView.onUserFail(errCode);
            }

            @Override
            public void failed(String msg) {
                BaseToast.getInstance(context, msg).show();
                userView.onUserFail(msg);
            }
        });
        context.excuteTask(task);
    }


    /**
     * Returns true only when both entries pass check and are equal. Length is tested first: new
     * "abc" with confirm "abc" fails with the length message, while "abcdef" with "abcdeg" fails
     * with the mismatch message.
     */
    private boolean checkPwd(String etNewPwd,String etConfirmPwd) {
        if (check(etNewPwd) && check(etConfirmPwd)) {
            if (!TextUtils.equals(etNewPwd,etConfirmPwd )) {
                if(callback!=null){
                   callback.fail(AppSystem.getInstance().getContext().getString(R.string.input_not_as_befor));
                }
                return false;
            }
        } else {
            if(callback!=null){
                callback.fail(AppSystem.getInstance().getContext().getString(R.string.input_6_16_char_pass));
            }
            return false;
        }
        return true;
    }

    /**
     * Accepts a non-empty password of 6 to 16 characters inclusive, so 5 characters are rejected
     * and 16 accepted; null counts as empty.
     */
    private boolean check(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            return false;
        }
        if (!(pwd.length() >= 6 && pwd.length() <= 16)) {
            return false;
        }
        return true;
    }
}
