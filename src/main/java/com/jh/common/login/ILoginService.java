package com.jh.common.login;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jh.common.bean.ContextDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The login state: whether a user is logged in (a session is saved), who, and logging out.
 * Changes are announced on the local broadcast "com.jh.login.broadcast" that LoginReceiver hands
 * on (login_content 2: logout, -10: login cancelled).
 */
public class ILoginService {
    /**
     * Extra carrying the id of the user who logged out.
     */
    public static final String TEMPUSERID = "tempUserId";
    public static final String LOGIN_BROADCAST = "com.jh.login.broadcast";
    public static final String LOGIN_BROADCAST_CONTENT = "login_content";
    private static final ILoginService instance = new ILoginService();
    private final List<DoAfterLogout> logoutListeners = new ArrayList<DoAfterLogout>();

    public static ILoginService getIntance() {
        return instance;
    }

    public boolean isUserLogin() {
        return SharedPreferencesUtil.getInstance().isLogin();
    }

    /**
     * May be null; getLastUserId gives "" instead.
     */
    public String getLoginUserId() {
        return ContextDTO.getCurrentUserId();
    }

    /** The id of the user whose session is saved, "" when there is none. */
    public String getLastUserId() {
        String userId = ContextDTO.getCurrentUserId();
        return userId == null ? "" : userId;
    }

    public String getAccount() {
        return SharedPreferencesUtil.getInstance().getAccount();
    }

    public void registerLogoutListener(DoAfterLogout listener) {
        synchronized (logoutListeners) {
            // Duplicates are allowed: a listener added twice is called twice, and remove drops
            // one.
            logoutListeners.add(listener);
        }
    }

    public void unregisterLogoutListener(DoAfterLogout listener) {
        synchronized (logoutListeners) {
            logoutListeners.remove(listener);
        }
    }

    /** Clears the session, announces the logout and tells the logout listeners. */
    public void logout(Context context) {
        // Taken before the session is cleared, so the broadcast can still name the user.
        String userId = getLoginUserId();
        SharedPreferencesUtil.getInstance().doClearSession();
        Intent intent = new Intent(LOGIN_BROADCAST);
        intent.putExtra(LOGIN_BROADCAST_CONTENT, 2);
        intent.putExtra(TEMPUSERID, userId);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
        List<DoAfterLogout> listeners;
        synchronized (logoutListeners) {
            // A snapshot, so listeners may unregister while being called, and the lock is not held
            // during the calls.
            listeners = new ArrayList<DoAfterLogout>(logoutListeners);
        }
        for (DoAfterLogout listener : listeners) {
            listener.doAfterLogout();
        }
    }

    /** Logs out and opens the login screen. */
    public void reLogin(Context context) {
        // Logs out first, so the login screen opens with no session.
        logout(context);
        LoginManagerUtil.getInstance().startLogin(context);
    }

    public void sendLoginCancel(Context context) {
        Intent intent = new Intent(LOGIN_BROADCAST);
        // A cancel carries no user id.
        intent.putExtra(LOGIN_BROADCAST_CONTENT, -10);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}
