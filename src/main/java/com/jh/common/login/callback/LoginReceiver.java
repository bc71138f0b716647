/*
 * Dispatches login-state broadcasts to registered callbacks through one process-wide receiver. The
 * first getInstance call creates it with the given context and registers it with
 * LocalBroadcastManager for action "com.jh.login.broadcast". registerCallBack and
 * unregisterCallBack go through getInstance, so either one registers the receiver if it does not
 * yet exist. onReceive reads the int extra "login_content" and calls login, logout or loginCancel
 * on every callback.
 */
package com.jh.common.login.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.getcode.GetCodeManager;
import com.jh.toolcominterface.Content;
import com.jh.toolcominterface.callback.IAppCommonParamUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginReceiver extends BroadcastReceiver {

    /**
     * Holds the context passed on the first getInstance call; contexts passed on later calls are
     * ignored.
     */
    private Context context;
    private List<LoginCallback> callbacks;

    private static LoginReceiver receiver;

    private LoginReceiver(Context context) {
        this.context = context;
        callbacks = new ArrayList<>();
    }

    private void initReceive() {
        LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter("com.jh.login.broadcast"));
    }

    public void addCallBack(LoginCallback callBack) {
        // Duplicates are kept, so a callback added twice is called twice per broadcast, and one
        // removeCallBack drops only one copy.
        this.callbacks.add(callBack);
    }

    public void removeCallBack(LoginCallback callBack) {
        this.callbacks.remove(callBack);
    }

    public static LoginReceiver getInstance(Context context) {
        if (receiver == null) {
            synchronized (LoginReceiver.class) {
                if (receiver == null) {
                    receiver = new LoginReceiver(context);
                    // Registration happens inside the lock right after construction, so the
                    // receiver is registered once, together with its creation.
                    receiver.initReceive();
                }
            }
        }
        return receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Iterates over a copy, so a callback that adds or removes callbacks during dispatch does
        // not change the list being looped over.
        List<LoginCallback> loginCallbackList = new ArrayList<>();
        if (callbacks != null) {
            loginCallbackList.addAll(callbacks);
        }
        // A missing extra defaults to -1, which matches no branch, so nothing is dispatched.
        int loginContent = intent.getIntExtra("login_content", -1);
        String userId = intent.getStringExtra(ILoginService.TEMPUSERID);
        // Code 1 sends a JSON summary with login=false; code 3 passes the raw temp user ID with
        // login=true.
        if (loginContent == 1) {
            IAppCommonParamUtils iAppCommonParamUtils = (IAppCommonParamUtils) ImplerControl.getInstance().getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null);
            String orgId = iAppCommonParamUtils.getOrgId("");
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userId", ILoginService.getIntance().getLoginUserId());
            jsonObject.addProperty("appId", AppSystem.getInstance().getAppId());
            jsonObject.addProperty("sessionId", ContextDTO.getCurrentSessionId());
            // The same orgId value fills orgId, changeOrg and curChangeOrg.
            jsonObject.addProperty("orgId", orgId);
            jsonObject.addProperty("changeOrg", orgId);
            jsonObject.addProperty("curChangeOrg", orgId);
            for (LoginCallback loginCallback : loginCallbackList) {
                if (loginCallback != null) {
                    loginCallback.login(jsonObject.toString(), false);
                }
            }
        } else if (loginContent == 3) {
            for (LoginCallback loginCallback : loginCallbackList) {
                if (loginCallback != null) {
                    loginCallback.login(userId, true);
                }
            }
        } else if (loginContent == 2) {
            // The stored OA code is cleared before callbacks hear of the logout, so they run after
            // the clear.
            GetCodeManager.clearOaCode();
            for (LoginCallback loginCallback : loginCallbackList) {
                loginCallback.logout(userId);
            }
        } else if (loginContent == 4) {
            for (LoginCallback loginCallback : loginCallbackList) {
                // Code 4 passes the string "4" to logout in place of a user ID, so callbacks can
                // tell this case from code 2.
                loginCallback.logout(loginContent + "");
            }
        } else if (loginContent == -10) {
            for (LoginCallback loginCallback : loginCallbackList) {
                loginCallback.loginCancel();
            }
        }
    }

    public static void registerCallBack(Context context, LoginCallback loginCallback) {
        LoginReceiver receiver = LoginReceiver.getInstance(context);
        receiver.addCallBack(loginCallback);
    }

    public static void unregisterCallBack(Context context, LoginCallback loginCallback) {
        LoginReceiver receiver = LoginReceiver.getInstance(context);
        receiver.removeCallBack(loginCallback);
    }
}
