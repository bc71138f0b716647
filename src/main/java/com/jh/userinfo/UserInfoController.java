package com.jh.userinfo;

import com.google.gson.JsonObject;
import com.jh.cache.CacheObjectObserver;
import com.jh.cache.CacheState;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.callback.LoginCallback;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's information held for the screens: the basic information (from the login
 * context) and the organisation (EmployeeInfo). Observers of the basic information are told when
 * it changes (a login) or is cleared (a log-out).
 */
public class UserInfoController {
    private static final UserInfoController instance = new UserInfoController();
    private final List<CacheObjectObserver> basicObservers = new ArrayList<CacheObjectObserver>();
    private BasicUserInfo basicUserInfo;
    private EmployeeInfo employeeInfo;
    /**
     * Guarded by the basicObservers lock. The login callback is registered once, on the first
     * attach, and this class never unregisters it.
     */
    private boolean hearsLogin;
    private final LoginCallback loginCallback = new LoginCallback() {
        public void login(String loginInfo, boolean isTemp) {
            // A login and a log-out both drop the cached information. The next getBasicUserInfo
            // rebuilds it from the login context.
            changeBasic(CacheState.CHANGEED);
        }

        public void logout(String userId) {
            clearBasicAndNotify();
        }

        // A cancelled login changes nothing.
        public void loginCancel() {
        }
    };

    public static UserInfoController getDefault() {
        return instance;
    }

    /** The user's basic information, null when no one is logged in. */
    public synchronized BasicUserInfo getBasicUserInfo() {
        // Built lazily from ContextDTO with only userId and name. It stays null while no user is
        // logged in and is rebuilt after every change.
        if (basicUserInfo == null && ILoginService.getIntance().isUserLogin()) {
            ContextDTO context = ContextDTO.getInstance();
            JsonObject json = new JsonObject();
            json.addProperty("userId", context.getLoginUserID());
            json.addProperty("name", context.getLoginUserName());
            basicUserInfo = GsonUtil.parseMessage(json.toString(), BasicUserInfo.class);
        }
        return basicUserInfo;
    }

    /**
     * The observer is added before the read, so a change during the read is still reported.
     * Attaching the same observer twice makes it hear each change twice.
     */
    public BasicUserInfo getBaseAndAttachObserver(CacheObjectObserver observer) {
        synchronized (basicObservers) {
            if (!hearsLogin) {
                hearsLogin = true;
                LoginReceiver.registerCallBack(AppSystem.getInstance().getContext(), loginCallback);
            }
            basicObservers.add(observer);
        }
        // Called outside the observers lock, since getBasicUserInfo takes the instance lock
        // itself.
        return getBasicUserInfo();
    }

    public void detachBasicUserinfoObserver(CacheObjectObserver observer) {
        synchronized (basicObservers) {
            basicObservers.remove(observer);
        }
    }

    /**
     * Drops the basic information and tells the observers CLEAR, just as a log-out does.
     */
    public void clearBasicAndNotify() {
        changeBasic(CacheState.CLEAR);
    }

    /** Drops the basic information (read again from the login context) and tells the observers. */
    private void changeBasic(CacheState state) {
        // Cleared under the same lock as getBasicUserInfo, so no reader sees a half-built value.
        synchronized (this) {
            basicUserInfo = null;
        }
        // Observers are told from a copy and outside both locks. An observer can attach or detach
        // inside update without a ConcurrentModificationException.
        List<CacheObjectObserver> observers;
        synchronized (basicObservers) {
            observers = new ArrayList<CacheObjectObserver>(basicObservers);
        }
        for (CacheObjectObserver observer : observers) {
            observer.update(state);
        }
    }

    /** The information beyond the basic one is read from the login context each time: nothing to clear. */
    public void clearExtAndNotify() {
    }

    /**
     * null until saveEmpAndNotify stores a value.
     */
    public synchronized EmployeeInfo getEmlopyee() {
        return employeeInfo;
    }

    /**
     * Only the field changes. No observer is told.
     */
    public synchronized void saveEmpAndNotify(EmployeeInfo employeeInfo) {
        this.employeeInfo = employeeInfo;
    }

    /**
     * Only the field is cleared. No observer is told.
     */
    public synchronized void clearEmpAndNotify() {
        employeeInfo = null;
    }
}
