package com.jh.amapcomponent.message;

import static com.jh.testserver.LocalServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;
import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.component.Configuration;
import com.pelmedor.commonlib.amapcomponent.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/**
 * The map messages screen: the alarms that came through the message center, from the local
 * database; a tapped alarm asks the device service on this machine (ipfile.xml) for its store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class AmapMsgListTest {
    /**
     * The path a tapped alarm posts to; LocalServer.requests is keyed by path.
     */
    private static final String STORE_BASE = "/StoreDetail/GetMapStoreBase";
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 8080 must match the device service address in ipfile.xml. Every path answers "{}";
        // only the request is checked.
        server = LocalServer.start(8080, (path, body, headers) -> "{}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /**
     * Delivers one alarm through the message center as product type "137". The JSON is built by
     * plain concatenation, so values must not contain quotes. The message id is "m-" plus the
     * store id.
     */
    private static void push(String title, String storeId, String dateTime) {
        String content = "{\"title\":\"" + title + "\",\"content\":\"烟感报警\",\"storeId\":\"" + storeId
                + "\",\"dateTime\":\"" + dateTime + "\"}";
        Configuration.getInstance(RuntimeEnvironment.getApplication()).handleMessage(Collections.singletonList("m-" + storeId),
                Collections.singletonList(Collections.singletonList(content)), "app", "1", 1L, "", "", "", "137", "1", "", false);
        // Runs the main-looper work the delivery queued before the next step reads the stored
        // alarms.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void storedAlarmsAreListedAndATappedOneAsksForItsStore() throws InterruptedException {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        push("一号店", "s1", "2024/05/06 09:00:00");
        // s2 comes later and carries the later time, so it must head the list.
        push("二号店", "s2", "2024/05/06 10:00:00");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AmapMsgListActivity.StartMsgListActivity(from);
        // Built from the intent StartMsgListActivity sent, so the screen gets the same extras as a
        // real launch.
        AmapMsgListActivity activity = Robolectric.buildActivity(AmapMsgListActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.list_msg);
        // The state view stays hidden only when there are rows to show.
        assertEquals(View.GONE, activity.findViewById(R.id.stateview).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("二号店", ((TextView) first.findViewById(R.id.tv_notity_nick)).getText().toString());
        assertEquals("烟感报警", ((TextView) first.findViewById(R.id.tv_notity_content)).getText().toString());
        assertEquals("2024/05/06 10:00:00", ((TextView) first.findViewById(R.id.tv_notity_time)).getText().toString());

        // The first row is s2's alarm, so the request must name StoreId s2.
        first.performClick();
        // The request arrives after the click returns, so the test waits for it.
        await(() -> LocalServer.requests.containsKey(STORE_BASE));
        String asked = LocalServer.requests.get(STORE_BASE);
        assertTrue(asked, asked.contains("\"StoreId\":\"s2\"") && asked.contains("\"EquipmentStatus\":\"1\""));
    }
}
