package com.jh.jhwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jh.jhwebview.utils.UrlScheme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An address of a WeChat mini program, opened in place of a page: the program is asked for, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramAddressTest {

    /**
     * Each test gets a new screen, so isFinishing reflects only that test's address.
     */
    private Activity screen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void programWithItsIdsIsLaunched() {
        Activity activity = screen();
        // The address is taken, and the screen closes, with no toast when both appId and userName
        // are given.
        assertTrue(UrlScheme.intercept(activity, UrlScheme.MINI_PROGRAM + "?appId=wx01&userName=gh_01&path=pages/a"));
        assertTrue(activity.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void programWithoutItsOriginalIdIsRefused() {
        Activity activity = screen();
        // appId alone is not enough. The address is still taken and the screen still closes, but a
        // toast asks for both values.
        assertTrue(UrlScheme.intercept(activity, UrlScheme.MINI_PROGRAM + "?appId=wx01"));
        assertTrue(activity.isFinishing());
        assertEquals("请检查appId、userName是否配置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherAddressesAreLeftToTheWebView() {
        Activity activity = screen();
        // false leaves the address to the web view to load, and the screen stays open.
        assertFalse(UrlScheme.intercept(activity, "https://shop.example/index.html"));
        assertFalse(activity.isFinishing());
    }
}
