package com.jh.advertisement.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.jh.advertisement.util.AdCacheUtils;
import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.norradex.publicAdvertisementInterface.interfaces.OnJhAdSdkSplashListener;
import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The start page's splash ad: with no ad configured on the ad server (ipfile.xml: 127.0.0.1:8080), the splash goes on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class JhAdSdkSplashViewTest {
    private static HttpServer server;
    private static volatile String ads = "{\"Data\":[]}";
    private volatile String failure;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(8080, (path, body, headers) ->
                path.startsWith("/adm/api/AdComponent/GetPelmedorEnergyAds") ? ads : null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void setUp() {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
    }

    private FrameLayout showSplash(String cachedAd) throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdCacheUtils.Companion.getInstance(activity, activity.getFilesDir().getAbsolutePath() + "/positive_energy_ad_sdk_file", "positive_energy_ad_id")
                .putString("positive_energy_key", cachedAd);
        FrameLayout container = new FrameLayout(activity);
        new JhAdSdkSplashView(activity, container, new OnJhAdSdkSplashListener() {
            public void onAdShow() {
            }

            public void onAdClick() {
            }

            public void onAdLoaded(int platform) {
            }

            public void onComplete() {
            }

            public void onAdFail(String msg) {
                failure = msg;
            }

            public void onThirdAdLoaded() {
            }
        });
        for (int i = 0; i < 500 && failure == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return container;
    }

    @Test
    public void noAdConfiguredGoesOn() throws InterruptedException {
        FrameLayout container = showSplash("");
        assertEquals("数据为空", failure);
        assertEquals(0, container.getChildCount());
    }

    /** The first start has nothing cached: an ad served is kept for the next start, and this one goes on. */
    @Test
    public void anAdServedOnTheFirstStartIsKeptForTheNextAndTheSplashGoesOn() throws InterruptedException {
        ads = "{\"Data\":[{\"ADId\":\"a1\",\"ImageUrl\":\"\"}]}";
        try {
            FrameLayout container = showSplash("");
            assertEquals("加载失败", failure);
            assertEquals(0, container.getChildCount());
            String kept = AdCacheUtils.Companion.getInstance(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath() + "/positive_energy_ad_sdk_file", "positive_energy_ad_id").getString("positive_energy_key");
            assertTrue(kept, kept.contains("\"ADId\":\"a1\""));
        } finally {
            ads = "{\"Data\":[]}";
        }
    }
}
