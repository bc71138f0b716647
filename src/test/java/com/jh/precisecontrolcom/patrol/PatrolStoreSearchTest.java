package com.jh.precisecontrolcom.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.activitys.PatrolStoreSearchListActivity;
import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Searching the stores to patrol, from the patrol service on this machine (ipfile.xml). */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class PatrolStoreSearchTest {
    private static HttpServer server;
    private static String request;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(8080, (path, body, headers) -> {
            if (!path.endsWith("/api/InspectEnforce/StoreFilterNew")) {
                return "{}";
            }
            request = body;
            return "{\"IsSuccess\":true,\"Data\":\"2026-12-14 09:00:00\",\"Content\":["
                    + "{\"Id\":\"s1\",\"Companyname\":\"好味餐馆\",\"Address\":\"长安街1号\",\"LicenceCode\":\"L001\"},"
                    + "{\"Id\":\"s2\",\"Companyname\":\"好味面馆\",\"Address\":\"长安街2号\",\"LicenceCode\":\"L002\"}]}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void theStoresFoundForAKeywordAreListed() throws InterruptedException {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.getInstance().saveSession(
                "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"u1\",\"SessionID\":\"s\"}}");
        PatrolStoreSearchListActivity activity = Robolectric.buildActivity(PatrolStoreSearchListActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.patrol_shop_search_edit);
        search.setText("好味");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);

        ListView list = activity.findViewById(R.id.patrol_list);
        for (int i = 0; i < 250 && list.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(request != null && request.contains("好味"));
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("好味餐馆", ((TextView) row.findViewById(R.id.store_item_name)).getText().toString());
        assertEquals("长安街1号", ((TextView) row.findViewById(R.id.store_item_address)).getText().toString());
    }
}
