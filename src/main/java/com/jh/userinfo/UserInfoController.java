package com.jh.userinfo;

import com.google.gson.JsonObject;
import com.jh.cache.CacheObjectObserver;
import com.jh.cache.CacheState;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's information held for the screens: the basic information (from the login
 * context) and the organisation (EmployeeInfo). Observers of the basic information are told when
 * it changes or is cleared.
 */
public class UserInfoController {
    private static final UserInfoController instance = new UserInfoController();
    private final List<CacheObjectObserver> basicObservers = new ArrayList<CacheObjectObserver>();
    private BasicUserInfo basicUserInfo;
    private EmployeeInfo employeeInfo;

    public static UserInfoController getDefault() {
        return instance;
    }

    /** The user's basic information, null when no one is logged in. */
    public synchronized BasicUserInfo getBasicUserInfo() {
        if (basicUserInfo == null && ILoginService.getIntance().isUserLogin()) {
            ContextDTO context = ContextDTO.getInstance();
            JsonObject json = new JsonObject();
            json.addProperty("userId", context.getLoginUserID());
            json.addProperty("name", context.getLoginUserName());
            basicUserInfo = GsonUtil.parseMessage(json.toString(), BasicUserInfo.class);
        }
        return basicUserInfo;
    }

    public BasicUserInfo getBaseAndAttachObserver(CacheObjectObserver observer) {
        synchronized (basicObservers) {
            basicObservers.add(observer);
        }
        return getBasicUserInfo();
    }

    public void detachBasicUserinfoObserver(CacheObjectObserver observer) {
        synchronized (basicObservers) {
            basicObservers.remove(observer);
        }
    }

    public void clearBasicAndNotify() {
        synchronized (this) {
            basicUserInfo = null;
        }
        List<CacheObjectObserver> observers;
        synchronized (basicObservers) {
            observers = new ArrayList<CacheObjectObserver>(basicObservers);
        }
        for (CacheObjectObserver observer : observers) {
            observer.update(CacheState.CLEAR);
        }
    }

    /** The information beyond the basic one is read from the login context each time: nothing to clear. */
    public void clearExtAndNotify() {
    }

    public synchronized EmployeeInfo getEmlopyee() {
        return employeeInfo;
    }

    public synchronized void saveEmpAndNotify(EmployeeInfo employeeInfo) {
        this.employeeInfo = employeeInfo;
    }

    public synchronized void clearEmpAndNotify() {
        employeeInfo = null;
    }
}
