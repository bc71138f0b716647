package com.jh.precisecontrolcom.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.common.activitys.GoverSearchActivity;
import com.jh.precisecontrolcom.message.receive.NotificationReceiver;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The supervisor's store search and map, opened from patrol notices, against the patrol service on this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class GoverSearchTest {
    private static HttpServer server;
    private static volatile String searchRequest;
    private static volatile String roleCode;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(8080, (path, body, headers) -> {
            if (path.endsWith("/api/Map/GetInspectMgrStoreBasicList")) {
                searchRequest = body;
                return "{\"IsSuccess\":true,\"Content\":["
                        + "{\"StoreId\":\"s1\",\"Name\":\"好味餐馆\",\"Address\":\"长安街1号\",\"Phone\":\"010-1\",\"Latitude\":39.9,\"Longitude\":116.4},"
                        + "{\"StoreId\":\"s2\",\"Name\":\"好味面馆\",\"Address\":\"长安街2号\",\"Latitude\":39.8,\"Longitude\":116.3}]}";
            }
            if (path.endsWith("/api/UserManage/GetRoleInfo")) {
                return "{\"IsSuccess\":true,\"Content\":{\"HasRole\":true,\"RoleCode\":\"" + roleCode + "\"}}";
            }
            if (path.endsWith("/api/Map/GetStoreBasicInfo") && body.contains("\"s9\"")) {
                return "{\"IsSuccess\":true,\"Content\":[{\"StoreId\":\"s9\",\"Name\":\"九号药店\",\"Address\":\"西街9号\",\"Latitude\":39.7,\"Longitude\":116.2}]}";
            }
            return "{}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void signIn() {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.getInstance().saveSession(
                "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"u1\",\"SessionID\":\"s\"}}");
    }

    /** A tap on a patrol notice, as the notice hands it to the receiver. */
    private static Intent tapPatrolNotice(int subtype, String storeId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ShadowToast.reset();
        Intent notice = new Intent(app, NotificationReceiver.class);
        notice.putExtra("flag", "PatrolComInspectMessage");
        notice.putExtra("subtype", subtype);
        notice.putExtra("storeid", storeId);
        new NotificationReceiver().onReceive(app, notice);
        Intent[] next = new Intent[1];
        LocalServer.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null || ShadowToast.getLatestToast() != null);
        return next[0];
    }

    @Test
    public void theSupervisorSearchesAStoreAndSeesItOnTheMap() throws InterruptedException {
        Intent next = tapPatrolNotice(1, null);
        assertEquals(GoverSearchActivity.class.getName(), next.getComponent().getClassName());
        GoverSearchActivity activity = Robolectric.buildActivity(GoverSearchActivity.class, next).setup().get();

        ((EditText) activity.findViewById(R.id.et_gover_search)).setText("好味");
        activity.findViewById(R.id.tv_gover_search).performClick();
        ListView list = activity.findViewById(R.id.lv_gover_search);
        LocalServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertTrue(searchRequest.contains("好味"));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("好味面馆", ((TextView) list.getAdapter().getView(1, null, list).findViewById(android.R.id.text1)).getText().toString());

        list.performItemClick(list.getChildAt(1), 1, 1);
        LocalServer.await(() -> activity.findViewById(R.id.tv_store_name) != null);
        assertEquals("好味面馆", ((TextView) activity.findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals("长安街2号", ((TextView) activity.findViewById(R.id.tv_store_address)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_store_call).getVisibility());
    }

    /** The search page turned round before the map was ever opened: a store tapped then still shows on the map. */
    @Test
    public void aStoreTappedAfterTheSearchPageTurnsRoundShowsOnTheMap() throws InterruptedException {
        ActivityController<GoverSearchActivity> controller =
                Robolectric.buildActivity(GoverSearchActivity.class, tapPatrolNotice(1, null)).setup();
        GoverSearchActivity activity = controller.recreate().get();

        ((EditText) activity.findViewById(R.id.et_gover_search)).setText("好味");
        activity.findViewById(R.id.tv_gover_search).performClick();
        ListView list = activity.findViewById(R.id.lv_gover_search);
        LocalServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        LocalServer.await(() -> activity.findViewById(R.id.tv_store_name) != null);
        assertEquals("好味餐馆", ((TextView) activity.findViewById(R.id.tv_store_name)).getText().toString());
    }

    @Test
    public void aPatrolNoticeShowsItsStoreOnTheMapToPatrolRolesOnly() throws InterruptedException {
        roleCode = "Canteen";
        assertNull(tapPatrolNotice(2, "s9"));
        assertEquals("您还未开通此权限", ShadowToast.getTextOfLatestToast());

        roleCode = "XunChaWork";
        Intent next = tapPatrolNotice(2, "s9");
        GoverSearchActivity activity = Robolectric.buildActivity(GoverSearchActivity.class, next).setup().get();
        LocalServer.await(() -> activity.findViewById(R.id.tv_store_name) != null
                && ((TextView) activity.findViewById(R.id.tv_store_name)).length() > 0);
        assertEquals("九号药店", ((TextView) activity.findViewById(R.id.tv_store_name)).getText().toString());
    }
}
