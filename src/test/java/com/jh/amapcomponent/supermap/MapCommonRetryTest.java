package com.jh.amapcomponent.supermap;

import static com.jh.amapcomponent.supermap.MapCommonFragmentTest.markers;
import static com.jh.testserver.LocalServer.await;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jh.common.application.PublicApplication;
import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

/** When the category's maps cannot be had, the super map asks whether to load again, and a retry shows the places. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class, qualifiers = "w400dp-h800dp")
public class MapCommonRetryTest {
    /**
     * Static and never reset, so only the first map list request of the whole class fails.
     */
    private static final AtomicInteger mapLists = new AtomicInteger();
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The first GetMapList request gets null from the handler. Every later request gets the
        // normal answers.
        server = LocalServer.start(8080, (path, body, headers) ->
                path.endsWith("/GetMapList") && mapLists.incrementAndGet() == 1 ? null : MapCommonFragmentTest.answer(path, body));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void aFailedLoadOffersARetryThatShowsThePlaces() throws InterruptedException {
        Fragment fragment = MapCommonFragmentTest.openMap();
        // The retry question appears only after the failed request comes back.
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("地图数据加载失败是否重新加载？", ((TextView) retry.findViewById(android.R.id.message)).getText().toString());
        // The failed load leaves the map with no places.
        assertEquals(0, markers(fragment).size());

        // Loading again sends the second map list request, which is answered normally.
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> markers(fragment).size() == 2);
        assertEquals("[s1@@0, s2@@1]", markers(fragment).toString());
    }
}
