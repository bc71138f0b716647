package com.jh.precisecontrolcom.selfcheckreport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.menu.JHMenuItem;
import com.jh.placerTemplate.analytical.menu.JsonModelAdapter;
import com.jh.precisecontrolcom.selfcheckreport.activity.SelfCheckReportListActivity;
import com.jh.precisecontrolcom.selfcheckreport.activity.SelfCheckReportListForGActivity;
import com.jh.templateinterface.menu.clickbinder.DefaultMenuClickHandler;
import com.jh.testing.ScreenTest;
import com.jh.testserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The self-check report lists (the store's and the government's) as the precise control menu opens them: a tab a
 * frequency, each listing its reports from the patrol service.
 */
public class SelfCheckReportListTest extends ScreenTest {
    private static final String G_LIST = "/api/InspectReportRecord/GetInspectreportrecordG";
    /** What a report of either list holds besides its store and state: March of 2026, the year's third monthly one. */
    private static final String MARCH = "\"FrequencyValue\":3,\"StartDate\":\"2026-03-01 00:00:00\",\"EndDate\":\"2026-03-31 00:00:00\","
            + "\"YearNum\":2026,\"YearTimes\":3,\"IsDayCheck\":false";

    @Before
    public void frequencies() {
        server.answer("/api/InspectReportConfig/GetInspectReportConfigForApp",
                "{\"IsSuccess\":true,\"Content\":[{\"FrequencyName\":\"月\",\"FrequencyValue\":3}]}");
    }

    /** The first report's row of the list that the precise control menu's entry opens, once its first tab shows it. */
    private static View firstReport(Class<? extends Activity> screen) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        for (JHMenuItem entry : new JsonModelAdapter().convert(from.getAssets().open("menuitem.json"))) {
            if (screen.getName().equals(entry.getInvokeActivity())) {
                new DefaultMenuClickHandler().click(from, entry);
            }
        }
        View root = Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            RecyclerView rows = root.findViewById(R.id.self_check_report_list_rv);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0;
        });
        return LocalServer.firstRow(root.findViewById(R.id.self_check_report_list_rv));
    }

    @Test
    public void theStoresReportsAreListedWithTheirState() throws Exception {
        server.answer("/api/InspectReportRecord/GetInspectreportrecordBV2", "{\"IsSuccess\":true,\"Content\":{\"PassCount\":1,"
                + "\"InspectReportRecordList\":[{\"Id\":\"r1\",\"IsCreated\":true,\"IsSign\":1," + MARCH + "}]}}");
        assertEquals("2026年第 3 次月报告\n已签字\n03月01日-03月31日\n", texts(firstReport(SelfCheckReportListActivity.class)));
    }

    @Test
    public void theGovernmentsReportsAreListedWithTheirStores() throws Exception {
        server.answer("/api/InspectReportRecord/GetInspectreportrecordG", "{\"IsSuccess\":true,\"Content\":{\"PassCount\":1,"
                + "\"DataList\":[{\"Id\":\"r1\",\"Name\":\"好味餐馆\"," + MARCH + "}]}}");
        assertEquals("好味餐馆\n2026年第 3 次月报告\n2026年03月01日-03月31日\n", texts(firstReport(SelfCheckReportListForGActivity.class)));
    }

    /** A load-more of the government's list that fails keeps the reports already shown. */
    @Test
    public void aFailedLoadMoreKeepsTheGovernmentsReports() throws Exception {
        server.answer(G_LIST, "{\"IsSuccess\":true,\"Content\":{\"DataList\":[{\"Id\":\"r1\",\"Name\":\"好味餐馆\"," + MARCH + "}]}}");
        View root = firstReport(SelfCheckReportListForGActivity.class).getRootView();
        RecyclerView rows = root.findViewById(R.id.self_check_report_list_rv);
        server.answer(G_LIST, "not json");
        View refresh = root.findViewById(R.id.self_check_report_list_fresh);
        long t = SystemClock.uptimeMillis();
        for (int y : new int[]{600, 300, 0}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 600 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 0, 0));
        await(() -> server.body(G_LIST).contains("\"PageIndex\":2"));
        await(() -> rows.getAdapter().getItemCount() != 1);
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
