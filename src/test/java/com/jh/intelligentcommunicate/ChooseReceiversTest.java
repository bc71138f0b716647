package com.jh.intelligentcommunicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Writing a notice, choosing its stores by condition and publishing it, on the device service on this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class ChooseReceiversTest {
    private static HttpServer server;
    /**
     * Both fields are volatile because the server thread writes them and the test thread reads
     * them.
     */
    private static volatile String storeQuery;
    private static volatile String published;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(8080, (path, body, headers) -> {
            if (path.endsWith("/Release/GetBookBlockList")) {
                // Two blocks. block_Area has no labels; block_StoreState has one label with two
                // sub-options.
                return "{\"IsSuccess\":true,\"BookBlockList\":[{\"BlockCode\":\"block_Area\",\"BlockName\":\"区域\"},{\"BlockCode\":\"block_StoreState\",\"BlockName\":\"经营状态\",\"BlockLabelList\":"
                        + "[{\"LabelId\":\"l1\",\"LabelName\":\"状态\",\"LabelSubList\":[{\"LabelSubId\":\"all\",\"LabelSubName\":\"全部\"},{\"LabelSubId\":\"open\",\"LabelSubName\":\"营业\"}]}]}]}";
            }
            if (path.endsWith("/Release/GetCondition")) {
                storeQuery = body;
                // A StoreCount of 2 with two stores gives two rows and the count text checked
                // below.
                return "{\"IsSuccess\":true,\"StoreCount\":2,\"RelaList\":[{\"storeId\":\"s1\",\"storeName\":\"一号店\"},{\"storeId\":\"s2\",\"storeName\":\"二号店\"}]}";
            }
            if (path.endsWith("/Release/ReleaseConvey")) {
                published = body;
                // Only this success reply lets the notice finish after submit.
                return "{\"IsSuccess\":true}";
            }
            return "{}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void theStoresOfTheChosenConditionsReceiveThePublishedNotice() throws InterruptedException {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        ActivityController<NewlyNoticeActivity> compose = Robolectric.buildActivity(NewlyNoticeActivity.class).setup();
        NewlyNoticeActivity notice = compose.get();
        ((EditText) notice.findViewById(R.id.et_notice_title)).setText("停水通知");
        ((EditText) notice.findViewById(R.id.et_notice_content)).setText("明天停水");
        notice.findViewById(R.id.tv_notice_receiver).performClick();
        Intent next = shadowOf(notice).getNextStartedActivity();
        // Tapping the receiver field must open the chooser.
        assertEquals(CommunicateChooseStoreNewActivity.class.getName(), next.getComponent().getClassName());

        // Built from the notice's own intent.
        CommunicateChooseStoreNewActivity choose = Robolectric.buildActivity(CommunicateChooseStoreNewActivity.class, next).setup().visible().get();
        ViewGroup conditionView = choose.findViewById(R.id.condition_view);
        // The first child of condition_view is the condition list.
        RecyclerView conditions = (RecyclerView) conditionView.getChildAt(0);
        LocalServer.await(() -> conditions.getAdapter().getItemCount() > 0);
        ((View) conditionView.getParent().getParent()).findViewById(R.id.btn_sure).performClick();
        // The result panel becomes visible only after the condition reply.
        LocalServer.await(() -> choose.findViewById(R.id.content_container).getVisibility() == View.VISIBLE);
        // Even with no option tapped, the query names the store-state block.
        assertTrue(storeQuery.contains("\"BlockCode\":\"block_StoreState\""));

        View result = choose.findViewById(R.id.content_container);
        RecyclerView stores = result.findViewById(R.id.mRecyclerView);
        assertEquals(2, stores.getAdapter().getItemCount());
        assertEquals("已选中2家", ((TextView) result.findViewById(R.id.text_store_size)).getText().toString());
        result.findViewById(R.id.btn_sure).performClick();
        assertEquals("已选择 2 个接收对象", ((TextView) notice.findViewById(R.id.tv_notice_receiver)).getText().toString());

        // The notice finishes only after the publish reply, so awaiting isFinishing also covers
        // published being recorded.
        notice.findViewById(R.id.btn_notice_submit).performClick();
        LocalServer.await(() -> notice.isFinishing());
        assertTrue(published.contains("\"title\":\"停水通知\""));
        assertTrue(published.contains("\"noticeType\":1"));
        assertTrue(notice.isFinishing());
    }
}
