package com.jh.intelligentcommunicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.intelligentcommunicate.activitys.NotifyDetailActivity;
import com.jh.intelligentcommunicate.activitys.SenderNotifyListActivity;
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


/** The notices the user sent and one notice's detail, from the device service on this machine (ipfile.xml: TVDeviceAddress). */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class SentNoticesTest {
    private static HttpServer server;
    private static volatile String storeListRequest;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(8080, (path, body, headers) -> {
            if (path.endsWith("/Release/ReleaseList")) {
                return "{\"IsSuccess\":true,\"relaList\":[{\"releaseId\":\"r-1\",\"title\":\"停水通知\",\"nickName\":\"张三\","
                        + "\"subDate\":\"2026-12-14 08:00\",\"totalTxt\":\"12000\",\"readyTxt\":\"3\",\"unTxt\":\"2\",\"unRead\":\"7\",\"cutType\":\"1\",\"isBack\":\"0\"}]}";
            }
            if (path.endsWith("/Release/ReleaseDetail")) {
                return "{\"IsSuccess\":true,\"title\":\"停水通知\",\"content\":\"明天停水\",\"nickName\":\"张三\",\"subDate\":\"2026-12-14 08:00\","
                        + "\"cutType\":\"1\",\"totalTxt\":\"12\",\"readyTxt\":\"3\",\"unTxt\":\"2\",\"unRead\":\"7\","
                        + "\"attachList\":[{\"attachName\":\"现场.mp4\",\"attachType\":\"3\",\"attachCover\":\"\"},"
                        + "{\"attachName\":\"通知.pdf\",\"attachType\":\"1\"}],\"linkUrlInfo\":[\"http://127.0.0.1:8080/water\"],"
                        + "\"addressInfo\":[{\"address\":\"长安街1号\",\"addressUrl\":\"\",\"latitude\":\"39.9\",\"longitude\":\"116.4\"}]}";
            }
            if (path.endsWith("/Release/GetAreaListByReleaseId")) {
                return "{\"IsSuccess\":true,\"Content\":[{\"code\":\"110100\",\"name\":\"东城区\",\"level\":\"3\"},"
                        + "{\"code\":\"110200\",\"name\":\"西城区\",\"level\":\"3\"},{\"code\":\"110101\",\"name\":\"东华门\",\"level\":\"4\",\"parentCode\":\"110100\"},"
                        + "{\"code\":\"110201\",\"name\":\"西长安街\",\"level\":\"4\",\"parentCode\":\"110200\"}]}";
            }
            if (path.endsWith("/Release/ReceiveReleaseList")) {
                storeListRequest = body;
                return "{\"IsSuccess\":true,\"TotalCount\":1,\"RelaList\":[{\"storeId\":\"s1\",\"storeName\":\"一号店\","
                        + "\"linkList\":[{\"linkName\":\"李四\",\"linkTel\":\"13800000002\"}]}]}";
            }
            return "{}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }



    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aSentNoticeIsListedWithItsCountsAndOpensWithItsAttachmentsAndStores() throws InterruptedException {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        SenderNotifyListActivity list = Robolectric.buildActivity(SenderNotifyListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        LocalServer.await(() -> rows.getAdapter().getItemCount() > 0);
        View row = LocalServer.firstRow(rows);
        assertEquals("停水通知", text(row, R.id.tv_notice_name));
        assertEquals("1.2万 家", text(row, R.id.tv_notice_all));
        assertEquals("7 家", text(row, R.id.tv_notice_no_read));

        row.findViewById(R.id.ll_notify_content).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NotifyDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(NotifyDetailActivity.class, next).setup().get();
        LocalServer.await(() -> text(detail.getWindow().getDecorView(), R.id.text_communicate_content).equals("明天停水"));
        assertEquals("停水通知", text(detail.getWindow().getDecorView(), R.id.text_commnication_title));
        // Its attachments (a video's with the play mark), its link and its address.
        RecyclerView attachments = detail.findViewById(R.id.rcy_source);
        assertEquals(2, attachments.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, LocalServer.firstRow(attachments).findViewById(R.id.iv_video_play).getVisibility());
        ListView links = detail.findViewById(R.id.list_link);
        assertEquals("http://127.0.0.1:8080/water", text(links.getAdapter().getView(0, null, links), R.id.tv_link));
        ListView addresses = detail.findViewById(R.id.list_address);
        assertEquals("长安街1号", text(addresses.getAdapter().getView(0, null, addresses), R.id.tv_adress));
        LocalServer.await(() -> storeListRequest != null);
        assertTrue(storeListRequest.contains("\"releaseId\":\"r-1\""));

        // The title bar's filter opens the notice's areas, the districts first.
        ViewGroup titleBar = detail.findViewById(R.id.title_bar_view);
        titleBar.getChildAt(2).performClick();
        LocalServer.await(() -> detail.findViewById(R.id.warpLinearLayout3) != null
                && ((ViewGroup) detail.findViewById(R.id.warpLinearLayout3)).getChildCount() == 2);
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.warpLinearLayout3)).getChildCount());
        // Picking a district lists its own streets only.
        ((ViewGroup) detail.findViewById(R.id.warpLinearLayout3)).getChildAt(0).findViewById(R.id.tv_name).performClick();
        ViewGroup streets = detail.findViewById(R.id.warpLinearLayout4);
        assertEquals(1, streets.getChildCount());
        assertEquals("东华门", text(streets.getChildAt(0), R.id.tv_name));
    }
}
