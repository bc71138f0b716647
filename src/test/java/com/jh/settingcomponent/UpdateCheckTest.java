package com.jh.settingcomponent;

import android.app.Activity;
import android.app.Dialog;

import com.jh.gongchengnew.R;
import com.jh.gongchengnew.RunApp;
import com.jh.settingcomponent.activity.AppAboutActivity;
import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * About's update row asks the update service (CBCAddress, here a server on 127.0.0.1:8080) and
 * offers the new version that it names, or says that this one is the newest.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private HttpServer server;
    /**
     * JSON the server returns for the update check; each test sets it before checking.
     */
    private String answer;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start(8080, (path, body, headers) ->
                path.startsWith("/Pelmedor.AMP.App.BP.AppManagerBP.svc/CheckUpdateApp") ? answer : null);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Opens About afresh, taps the update row, and waits for the request and the screen work to
     * settle.
     */
    private Activity checkUpdate() throws Exception {
        Activity about = Robolectric.buildActivity(AppAboutActivity.class).setup().get();
        about.findViewById(R.id.ll_common_about_checkupdate_view).performClick();
        RunApp.settle();
        return about;
    }

    @Test
    public void newVersionIsOfferedThenNoneWhenNewest() throws Exception {
        answer = "{\"IsValidApp\":1,\"NewVersion\":\"2.0\",\"DownLoadUrl\":\"http://127.0.0.1:8080/app.apk\","
                + "\"UpdateType\":0,\"UpdateNumber\":3,\"Description\":\"修复了已知问题\"}";
        checkUpdate();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> texts = RunApp.visibleTexts(dialog.getWindow().getDecorView());
        // The texts go into the failure message, so a miss shows what the dialog held.
        assertTrue(texts.toString(), texts.contains("2.0") && texts.contains("修复了已知问题") && texts.contains("以后再说"));

        // IsValidApp 0 means no update: a toast comes instead of a dialog.
        answer = "{\"IsValidApp\":0}";
        checkUpdate();
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    /** About lifts the daily limit of an optional update (UpdateType 1): it is offered on each check. */
    @Test
    public void optionalUpdateIsOfferedOnEachCheck() throws Exception {
        // An optional update must bring a dialog on both checks.
        answer = "{\"IsValidApp\":1,\"NewVersion\":\"2.0\",\"UpdateType\":1,\"UpdateNumber\":1,\"Description\":\"修复了已知问题\"}";
        for (int i = 0; i < 2; i++) {
            checkUpdate();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Dismissed so the second check starts with no dialog showing.
            dialog.dismiss();
        }
    }
}
