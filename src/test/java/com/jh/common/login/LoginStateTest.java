package com.jh.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The login state lives in the saved session. */
@RunWith(RobolectricTestRunner.class)
public class LoginStateTest {

    @Test
    public void savedSessionIsTheLoginUntilLogout() {
        Context context = RuntimeEnvironment.getApplication();
        AppSystem.getInstance().setContext(context);
        ILoginService login = ILoginService.getIntance();
        // On a fresh start, no session is saved, so no one is logged in and there is no user id.
        assertFalse(login.isUserLogin());
        assertNull(ContextDTO.getCurrentUserId());

        // Saving a login response is all it takes to log in. The user and session ids come from
        // its ContextDTO.
        SharedPreferencesUtil.getInstance().saveSession(
                "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"u1\",\"SessionID\":\"s1\"}}");
        assertTrue(login.isUserLogin());
        assertEquals("u1", login.getLoginUserId());
        assertEquals("s1", ContextDTO.getCurrentSessionId());

        // One-element arrays let the anonymous classes record what they receive.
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
        // The listener and the broadcast arrive through the main looper, which is idled before
        // checking.
        ShadowLooper.idleMainLooper();

        assertFalse(login.isUserLogin());
        // After logout, the last user id is the empty string, not null.
        assertEquals("", login.getLastUserId());
        assertTrue(told[0]);
        // A logout broadcasts content 2, and TEMPUSERID carries the user who was logged out.
        assertEquals(2, broadcast[0].getIntExtra(ILoginService.LOGIN_BROADCAST_CONTENT, -1));
        assertEquals("u1", broadcast[0].getStringExtra(ILoginService.TEMPUSERID));
    }
}
