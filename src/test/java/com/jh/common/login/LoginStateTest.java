package com.jh.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.callback.LoginCallback;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.component.Configuration;
import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The login state lives in the saved session, and its changes reach the login listeners. */
@RunWith(RobolectricTestRunner.class)
public class LoginStateTest {

    @Test
    public void savedSessionIsTheLoginUntilLogout() {
        Context context = RuntimeEnvironment.getApplication();
        AppSystem.getInstance().setContext(context);
        ILoginService login = ILoginService.getIntance();
        assertFalse(login.isUserLogin());
        assertNull(ContextDTO.getCurrentUserId());

        SharedPreferencesUtil.getInstance().saveSession(
                "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"u1\",\"SessionID\":\"s1\"}}");
        assertTrue(login.isUserLogin());
        assertEquals("u1", login.getLoginUserId());
        assertEquals("s1", ContextDTO.getCurrentSessionId());

        final Intent[] broadcast = new Intent[1];
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                broadcast[0] = intent;
            }
        }, new IntentFilter(ILoginService.LOGIN_BROADCAST));
        final boolean[] told = new boolean[1];
        login.registerLogoutListener(new DoAfterLogout() {
            @Override
            public void doAfterLogout() {
                told[0] = true;
            }
        });
        login.logout(context);
        ShadowLooper.idleMainLooper();

        assertFalse(login.isUserLogin());
        assertEquals("", login.getLastUserId());
        assertTrue(told[0]);
        assertEquals(2, broadcast[0].getIntExtra(ILoginService.LOGIN_BROADCAST_CONTENT, -1));
        assertEquals("u1", broadcast[0].getStringExtra(ILoginService.TEMPUSERID));
    }

    /** A login and a log-out reach every login listener, the web view's first (registered by its start-up). */
    @Test
    public void loginAndLogoutReachTheListenersAfterTheWebView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSystem.getInstance().setContext(app);
        Configuration components = Configuration.getInstance(app);
        components.initEachComponentObj(app);
        components.initEachCompont(app, components.getComponentByName("jhweb"));
        final List<String> heard = new ArrayList<String>();
        LoginReceiver.registerCallBack(app, new LoginCallback() {
            public void login(String loginInfo, boolean isTemp) {
                heard.add("login");
            }

            public void logout(String userId) {
                heard.add("logout");
            }

            public void loginCancel() {
            }
        });
        HttpServer server = LocalServer.start(8080, (path, body, headers) ->
                "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"u1\",\"SessionID\":\"s1\"}}");
        try {
            new LoginTask(app).asyncLogin("13800000000", "secret1", false, new LoginTask.ILoginResult() {
                public void success(String msg, String userId) {
                }

                public void failed(String errorMessage) {
                }
            });
            LocalServer.await(() -> !heard.isEmpty());
            ILoginService.getIntance().logout(app);
            ShadowLooper.idleMainLooper();
            assertEquals(Arrays.asList("login", "logout"), heard);
        } finally {
            server.stop(0);
        }
    }
}
