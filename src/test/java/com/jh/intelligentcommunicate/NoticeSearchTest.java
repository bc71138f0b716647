package com.jh.intelligentcommunicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.intelligentcommunicate.activitys.NotifySeachActivity;
import com.jh.intelligentcommunicate.views.TagLayout;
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

/** Searching the sent notices on the device service on this machine, and the search history kept on the device. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class NoticeSearchTest {
    private static HttpServer server;
    /**
     * Volatile because the server thread writes it. It holds the list request body.
     */
    private static volatile String request;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(8080, (path, body, headers) -> {
            // Only the list path answers; every other path gets an empty JSON object.
            if (!path.endsWith("/Release/ReleaseList")) {
                return "{}";
            }
            request = body;
            return "{\"IsSuccess\":true,\"relaList\":[{\"releaseId\":\"r1\",\"title\":\"停水通知\",\"totalTxt\":\"5\",\"cutType\":\"0\"}]}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void aSearchFindsTheNoticesAndItsKeyIsOfferedNextTime() throws InterruptedException {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        NotifySeachActivity search = Robolectric.buildActivity(NotifySeachActivity.class).setup().get();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("停水");
        // The keyboard's search action is what starts the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rows = search.findViewById(R.id.mRecyclerView);
        LocalServer.await(() -> rows.getAdapter().getItemCount() > 0);
        // The typed key is sent as searchName.
        assertTrue(request.contains("\"searchName\":\"停水\""));
        View row = LocalServer.firstRow(rows);
        assertEquals("停水通知", ((TextView) row.findViewById(R.id.tv_notice_name)).getText().toString());

        // A new instance must read the history the first search kept on the device, as one tag
        // holding the key.
        NotifySeachActivity again = Robolectric.buildActivity(NotifySeachActivity.class).setup().get();
        TagLayout history = again.findViewById(R.id.tl_search_history);
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_search_history).getVisibility());
        assertEquals(1, history.getChildCount());
        assertEquals("停水", ((TextView) history.getChildAt(0).findViewById(R.id.tv_tag_name)).getText().toString());
    }
}
