package com.jh.intelligentcommunicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.intelligentcommunicate.activitys.CommunicateChooseStoreNewActivity;
import com.jh.intelligentcommunicate.activitys.NewlyNoticeActivity;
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

/** Choosing a notice's people by group, from the user group service on this machine (ipfile.xml: UGMAddress). */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class ChoosePeopleTest {
    private static HttpServer server;
    /**
     * Volatile because the server thread writes it. It holds the body of the users-by-group
     * request.
     */
    private static volatile String groupQuery;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(8080, (path, body, headers) -> {
            if (path.endsWith("/AppGroupUserQuerySV/GetNotificationCount")) {
                // Two groups, the second with a count of 0. The list must still show both rows.
                return "{\"IsSuccess\":true,\"Data\":[{\"Id\":\"g1\",\"Name\":\"店长\",\"Count\":3},{\"Id\":\"g2\",\"Name\":\"空组\",\"Count\":0}]}";
            }
            if (path.endsWith("/AppGroupUserQuerySV/GetUsersByGroupId")) {
                groupQuery = body;
                // Three users, matching the three rows and the count of three checked below.
                return "{\"IsSuccess\":true,\"Data\":{\"Count\":3,\"Datas\":[{\"UserId\":\"u1\",\"Name\":\"张三\",\"LoginAccount\":\"13800000001\"},"
                        + "{\"UserId\":\"u2\",\"Name\":\"李四\",\"LoginAccount\":\"13800000002\"},{\"UserId\":\"u3\",\"Name\":\"王五\",\"LoginAccount\":\"13800000003\"}]}}";
            }
            return "{}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void aGroupsPeopleCanBeUntickedAndTheRestGoToTheNewNotice() throws InterruptedException {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        // Built first and kept, because the last assertion reads its receiver text after the
        // chooser confirms.
        NewlyNoticeActivity notice = Robolectric.buildActivity(NewlyNoticeActivity.class).setup().get();
        // visible() lays out the pages and rows before they are tapped.
        CommunicateChooseStoreNewActivity choose = Robolectric.buildActivity(CommunicateChooseStoreNewActivity.class).setup().visible().get();
        LocalServer.await(() -> choose.findViewById(R.id.vp_content) != null);
        ViewPager pager = choose.findViewById(R.id.vp_content);
        // The second page holds the group list.
        pager.setCurrentItem(1);
        RecyclerView groups = choose.findViewById(R.id.rvl_content);
        LocalServer.await(() -> groups.getAdapter().getItemCount() == 2);
        // Found through the list's grandparent, because the result panel has its own btn_sure and
        // a lookup from the activity could return that one.
        View sure = ((View) groups.getParent().getParent()).findViewById(R.id.btn_sure);
        // Stays disabled until a group is ticked.
        assertTrue(!sure.isEnabled());

        // Ticks the first group, g1 with three people, whose Id the users request must name.
        LocalServer.tap(groups, 0);
        LocalServer.await(() -> sure.isEnabled());
        sure.performClick();
        View result = choose.findViewById(R.id.content_container);
        LocalServer.await(() -> result.findViewById(R.id.mRecyclerView) != null
                && ((RecyclerView) result.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 3);
        RecyclerView people = result.findViewById(R.id.mRecyclerView);
        assertTrue(groupQuery.contains("g1"));
        assertEquals("已选中3人", ((TextView) result.findViewById(R.id.text_store_size)).getText().toString());

        // Unticking one of the three leaves 2, and the notice then shows 2 receivers.
        LocalServer.tap(people, 0);
        assertEquals("已选中2人", ((TextView) result.findViewById(R.id.text_store_size)).getText().toString());
        result.findViewById(R.id.btn_sure).performClick();
        assertEquals("已选择 2 个接收对象", ((TextView) notice.findViewById(R.id.tv_notice_receiver)).getText().toString());
    }
}
