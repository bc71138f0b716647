package com.jh.intelligentcommunicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.intelligentcommunicate.activitys.IntelligentAddMemberActivity;
import com.jh.intelligentcommunicate.activitys.IntelligentMemberManagerActivity;
import com.jh.intelligentcommunicate.activitys.IntelligentMemberMsgListActivity;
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


import static org.robolectric.Shadows.shadowOf;

/** The store's member card figures and the messages sent to its members, from the shop service on this machine (ipfile.xml: ShopGoodsAddress). */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class MemberManagerTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(8080, (path, body, headers) -> {
            // The figures come as strings and show verbatim, e.g. 128 members and a balance of
            // 1200.50.
            if (path.contains("ValueCardManage/ShopStatis")) {
                return "{\"memberCount\":\"128\",\"lastWeekMemberCount\":\"6\",\"totalRechargeAmount\":\"5000.00\",\"totalBalance\":\"1200.50\"}";
            }
            // "page=1&" keeps page 10 or 11 from matching. Every other page gets "[]", so the list
            // holds just the one row.
            if (path.contains("ValueCardManage/Messages?") && path.contains("page=1&")) {
                // subTime carries a T and milliseconds. The row shows it with a space and without
                // the milliseconds. sendNum 128 shows as the receiver count.
                return "[{\"id\":\"m1\",\"title\":\"会员日\",\"content\":\"全场八折\",\"subTime\":\"2026-12-14T08:00:00.123\",\"sendNum\":128}]";
            }
            return "[]";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }


    @Test
    public void theCardShowsTheStoreFiguresItsRowsOpenAddingAMemberAndTheMessagesSentToMembers() throws InterruptedException {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        IntelligentMemberManagerActivity manager = Robolectric.buildActivity(IntelligentMemberManagerActivity.class).setup().get();
        TextView total = manager.findViewById(R.id.intelligent_tv_member_total);
        // The figures arrive after setup, so the test waits for them.
        LocalServer.await(() -> total.getText().toString().equals("128"));
        assertEquals("128", total.getText().toString());
        assertEquals("1200.50", ((TextView) manager.findViewById(R.id.intelligent_tv_balance_total)).getText().toString());

        View add = manager.findViewById(R.id.intelligent_ll_add_member);
        View send = manager.findViewById(R.id.intelligent_ll_send_msg);
        // Both rows must be shown and laid out with a height, not merely present in the tree.
        assertTrue(add.isShown() && add.getHeight() > 0 && send.isShown() && send.getHeight() > 0);
        add.performClick();
        // getNextStartedActivity removes the intent it returns, so the next call yields the
        // send-message intent.
        assertEquals(IntelligentAddMemberActivity.class.getName(), shadowOf(manager).getNextStartedActivity().getComponent().getClassName());

        send.performClick();
        Intent next = shadowOf(manager).getNextStartedActivity();
        assertEquals(IntelligentMemberMsgListActivity.class.getName(), next.getComponent().getClassName());

        IntelligentMemberMsgListActivity list = Robolectric.buildActivity(IntelligentMemberMsgListActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_member_msg);
        // The messages load after setup.
        LocalServer.await(() -> rows.getAdapter().getItemCount() > 0);
        View row = LocalServer.firstRow(rows);
        assertEquals("会员日", ((TextView) row.findViewById(R.id.intelligent_tv_title)).getText().toString());
        assertEquals("2026-12-14 08:00:00", ((TextView) row.findViewById(R.id.intelligent_tv_time)).getText().toString());
        assertEquals("接收对象： 128人", ((TextView) row.findViewById(R.id.intelligent_tv_receive_num)).getText().toString());
    }
}
