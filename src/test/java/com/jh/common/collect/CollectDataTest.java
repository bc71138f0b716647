package com.jh.common.collect;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import com.jh.collect.manager.DataCollectManager;
import com.jh.common.app.application.AppSystem;
import com.jh.common.collect.db.CollectDBHelper;
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Collected actions land in the local collect store, under the page entered last. */
@RunWith(RobolectricTestRunner.class)
public class CollectDataTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppSystem.getInstance().setContext(app);
    }

    /**
     * Lists every stored row in insert order as "sys_name/service_type/oper_type;". An empty
     * string means no rows.
     */
    private String rows() {
        StringBuilder sb = new StringBuilder();
        try (Cursor c = CollectDBHelper.getInstance(app).getReadableDatabase().rawQuery(
                "SELECT sys_name, service_type, oper_type FROM collect_data ORDER BY _id", null)) {
            while (c.moveToNext()) {
                sb.append(c.getString(0)).append('/').append(c.getString(1)).append('/').append(c.getString(2)).append(';');
            }
        }
        return sb.toString();
    }

    @Test
    public void actionsAreStoredUnderTheirPageAndOldOnesDropped() {
        CollectLocationDto dto = new CollectLocationDto();
        dto.setSys_name("module_wode");
        dto.setService_type("page_guanyu");
        dto.setOper_type("onload_page");
        JHCollectUtils.collectData(dto);

        // Entering page 0x0016 makes it the current service type for the actions that follow,
        // until its exit.
        DataCollectManager.collectDataEntrancePager("0x0016");
        DataCollectManager.collectDataByCurrentServiceType("0x0024", null);
        DataCollectManager.collectDataExitPager("0x0016");
        // After the exit there is no current page, so this row's service_type is null.
        DataCollectManager.collectDataByCurrentServiceType("0x0007", null);

        assertEquals("module_wode/page_guanyu/onload_page;null/0x0016/entrance;null/0x0016/0x0024;"
                + "null/0x0016/exit;null/null/0x0007;", rows());

        // they are handed for upload only once login allowed it
        CollectDBHelper helper = CollectDBHelper.getInstance(app);
        // Stored rows are not handed out for upload until the upload state is set to true.
        assertEquals(0, helper.getLocationInfo().size());
        helper.setDataUploadState(true);
        assertEquals(5, helper.getLocationInfo().size());
        // Index 0 is the oldest row, the one collected first through JHCollectUtils.
        helper.delete(helper.getLocationInfo().get(0).getId());
        assertEquals(4, helper.getLocationInfo().size());
        assertEquals("null/0x0016/entrance;null/0x0016/0x0024;null/0x0016/exit;null/null/0x0007;", rows());

        // records older than the kept period are dropped
        CollectDBHelper.getInstance(app).getWritableDatabase().execSQL("UPDATE collect_data SET time = 0");
        // Every row now has time 0, far older than any kept period.
        CollectLocationDto old = new CollectLocationDto();
        old.setOper_type("old");
        // 8 days back is 8 * 24 * 60 * 60 * 1000 = 691,200,000 ms. This row is dropped too, so the
        // kept period is shorter than 8 days.
        old.setTime(System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000);
        JHCollectUtils.collectData(old);
        DataCollectManager.deleteInvalidData();
        assertEquals("", rows());

        // nothing is stored while collection is switched off

        app.getSharedPreferences("collect_config", Context.MODE_PRIVATE).edit()
                .putBoolean(CollectConfig.KEY_USER_DATA_COLLECTION, false).commit();
        // With KEY_USER_DATA_COLLECTION false in "collect_config", both entry points store
        // nothing.
        JHCollectUtils.collectData(new CollectLocationDto());
        DataCollectManager.collectData("0x0022", "0x0053", null);
        assertEquals("", rows());
    }
}
