package com.jh.precisecontrolcom.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.precisecontrolcom.patrol.activitys.PatrolStoreSearchListActivity;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolStoreListReturnDto;
import com.jh.precisecontrolinterface.constants.PreciseConstants;
import com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface;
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

/** Searching the stores to patrol, from the patrol service on this machine (ipfile.xml). */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class PatrolStoreSearchTest {
    private static HttpServer server;
    private static String request;
    private static volatile boolean countsReady;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(8080, (path, body, headers) -> {
            if (path.endsWith("/api/Store/GetSpSata")) {
                // Only the first store's counts come, and only once the test asks for them.
                return countsReady && body.contains("s1")
                        ? "{\"Success\":true,\"Data\":{\"r0\":[{\"inspection_num\":\"5\",\"self_inspection_num\":\"3\"}]}}" : null;
            }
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

    @Before
    public void logIn() {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.getInstance().saveSession(
                "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"u1\",\"SessionID\":\"s\"}}");
    }

    /**
     * The map's store list (the component's toPatrolStoreListActivity): the stores found for a keyword, then the
     * keyword kept for the next visit.
     */
    @Test
    public void theStoresFoundForAKeywordAreListedAndTheKeywordIsKept() throws InterruptedException {
        Activity map = Robolectric.buildActivity(Activity.class).setup().get();
        IPatrolInspectInterface impl = (IPatrolInspectInterface) ImplerControl.getInstance()
                .getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null);
        impl.toPatrolStoreListActivity(map, "1");
        PatrolStoreSearchListActivity activity = Robolectric.buildActivity(PatrolStoreSearchListActivity.class,
                shadowOf(map).getNextStartedActivity()).setup().get();
        EditText search = activity.findViewById(R.id.patrol_shop_search_edit);
        search.setText("好味");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ListView list = activity.findViewById(R.id.patrol_list);
        LocalServer.await(() -> list.getAdapter().getCount() > 0);
        assertTrue(request != null && request.contains("好味"));
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("好味餐馆", ((TextView) row.findViewById(R.id.store_item_name)).getText().toString());
        assertEquals("长安街1号", ((TextView) row.findViewById(R.id.store_item_address)).getText().toString());

        // A row scrolled on to the second store before the first store's counts come keeps showing the second's.
        countsReady = true;
        View recycled = list.getAdapter().getView(0, null, list);
        list.getAdapter().getView(1, recycled, list);
        PatrolStoreListReturnDto.RestStoreList first = (PatrolStoreListReturnDto.RestStoreList) list.getAdapter().getItem(0);
        LocalServer.await(() -> first.getInspection_num() != null);
        assertEquals("0次", ((TextView) recycled.findViewById(R.id.tv_store_item_check)).getText().toString());
        View firstRow = list.getAdapter().getView(0, null, list);
        assertEquals("5次", ((TextView) firstRow.findViewById(R.id.tv_store_item_check)).getText().toString());

        impl.toPatrolStoreListActivity(map, "1");
        PatrolStoreSearchListActivity second = Robolectric.buildActivity(PatrolStoreSearchListActivity.class,
                shadowOf(map).getNextStartedActivity()).setup().get();
        RecyclerView history = second.findViewById(R.id.rcy_seach_list);
        assertEquals(2, history.getAdapter().getItemCount());
        View keyword = LocalServer.firstRow(history);
        assertEquals("好味", ((TextView) keyword.findViewById(R.id.text_title_patrol)).getText().toString());
        assertEquals(View.GONE, keyword.findViewById(R.id.text_del_all_patrol).getVisibility());
        assertEquals(View.VISIBLE, LocalServer.row(history, 1).findViewById(R.id.text_del_all_patrol).getVisibility());
    }

    /** Opened while logged out: the user logs in, comes back to the search, and the stores found are listed. */
    @Test
    public void theStoresAreListedForAUserWhoLogsInFromTheSearch() throws InterruptedException {
        Activity map = Robolectric.buildActivity(Activity.class).setup().get();
        IPatrolInspectInterface impl = (IPatrolInspectInterface) ImplerControl.getInstance()
                .getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null);
        impl.toPatrolStoreListActivity(map, "1");
        SharedPreferencesUtil.getInstance().doClearSession();
        ActivityController<PatrolStoreSearchListActivity> controller = Robolectric.buildActivity(
                PatrolStoreSearchListActivity.class, shadowOf(map).getNextStartedActivity()).setup();
        logIn();
        PatrolStoreSearchListActivity activity = controller.pause().stop().restart().start().resume().get();

        EditText search = activity.findViewById(R.id.patrol_shop_search_edit);
        search.setText("好味");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ListView list = activity.findViewById(R.id.patrol_list);
        LocalServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(2, list.getAdapter().getCount());
    }
}
