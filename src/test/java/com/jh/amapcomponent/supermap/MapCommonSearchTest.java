package com.jh.amapcomponent.supermap;

import static com.jh.amapcomponent.supermap.MapCommonFragmentTest.markers;
import static com.jh.testserver.LocalServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.application.PublicApplication;
import com.jh.testserver.LocalServer;
import com.pelmedor.commonlib.amapcomponent.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The super map's search page: a place found by keyword at the map service is the one the map then shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class, qualifiers = "w400dp-h800dp")
public class MapCommonSearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Reuses the fragment test's server. Its places answer drops s1 when the request asks for
        // s2 only.
        MapCommonFragmentTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        MapCommonFragmentTest.stopServer();
    }

    @Test
    public void aPlaceFoundByTheSearchPageIsTheOneTheMapShows() throws InterruptedException {
        Fragment fragment = MapCommonFragmentTest.openMap();
        await(() -> markers(fragment).size() == 2);
        View screen = fragment.getView();
        // The click opens the search page. Idling the main looper runs the work the click posts.
        screen.findViewById(R.id.ll_seach_group).performClick();
        ShadowLooper.idleMainLooper();
        EditText keyword = screen.findViewById(R.id.edit_search_content);
        // Typing alone sends the keyword request, with no search button pressed.
        keyword.setText("药店");
        RecyclerView results = screen.findViewById(R.id.rcy_seach_result_list);
        await(() -> results.getAdapter().getItemCount() > 0);
        assertTrue(LocalServer.requests.get("/api/MapDataConfig/GetConfigMapKeywords").contains("\"SearchText\":\"药店\""));
        // The keyword answer holds one place, s2.
        View first = LocalServer.firstRow(results);
        assertEquals("平安药店", ((TextView) first.findViewById(R.id.tv_name_1)).getText().toString());

        first.performClick();
        // Advances the main looper by 100 ms so that delayed work after the pick runs.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Picking s2 asks for StoreIds ["s2"], so only one marker is left and its suffix restarts
        // at 0.
        await(() -> markers(fragment).size() == 1);
        assertEquals("[s2@@0]", markers(fragment).toString());
    }
}
