package com.jh.jhwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.jh.eventControler.EventControler;
import com.jh.jhwebview.clearpagecache.ClearPageCacheControl;
import com.jh.jhwebview.controller.savedata.GetLocalController;
import com.jh.jhwebview.controller.savedata.SaveLocalController;
import com.jh.jhwebview.event.WebEvent;
import com.jh.jhwebview.meeting.OpenMeetingsControl;
import com.jh.jhwebview.oabusiness.oalogin.GoBackFinishActivityControl;
import com.jh.jhwebview.qgp.manager.CopyDistributionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Calls that pages make through the bridge, and the scripts that answer them. */
@RunWith(RobolectricTestRunner.class)
public class BridgeCallsTest {
    /**
     * Subscriber on the event bus that keeps every script the controllers post, in order, so each
     * test reads its answer at index 0.
     */
    public static class Page {
        final List<String> scripts = new ArrayList<String>();

        public void onEvent(WebEvent event) {
            scripts.add(event.getJsToWeb());
        }
    }

    private final Page page = new Page();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The bus is a singleton, so each test's page is registered here and unregistered after,
        // and scripts never reach another test's page.
        EventControler.getDefault().register(page);
    }

    @After
    public void tearDown() {
        EventControler.getDefault().unregister(page);
    }

    @Test
    public void textThatAPageLeavesComesBackToIt() {
        // The save has an empty callback, and index 0 holds the read's answer, so saving posts no
        // script. The stored JSON comes back quoted, with its inner quotes escaped.
        new SaveLocalController().onStart(activity, "{\"step\":2}", "");
        new GetLocalController().onStart(activity, "", "cb1");
        assertEquals("javascript:getLocaltionStrInfo(\"{\\\"step\\\":2}\",cb1)", page.scripts.get(0));
    }

    @Test
    public void callOfAComponentThatTheAppLacksIsAnsweredWithAnError() {
        new OpenMeetingsControl().onStart(activity, "{}", "cb2");
        // This app has no meeting component, so the call is answered with error code 7 and the
        // page's callback.
        assertEquals("javascript:setCommonError(7,'组件不存在',cb2)", page.scripts.get(0));
    }

    @Test
    public void finishCallClosesTheScreen() {
        new GoBackFinishActivityControl().onStart(activity, "", "");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void copyCallPutsTheAddressOnTheClipboard() {
        new CopyDistributionManager().onStart(activity, "{\"businessJson\":\"https://shop.example/s/1\"}", "");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop.example/s/1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void clearingThePageCacheDeletesItsFiles() throws Exception {
        File cached = new File(activity.getCacheDir(), "pages/index.js");
        cached.getParentFile().mkdirs();
        cached.createNewFile();
        ClearPageCacheControl control = new ClearPageCacheControl();
        control.onStart(activity, "", "");
        assertTrue(control.isDeleteFile(true));
        // The emptied folder goes as well as the file inside it.
        assertTrue(!cached.exists() && !cached.getParentFile().exists());
    }
}
