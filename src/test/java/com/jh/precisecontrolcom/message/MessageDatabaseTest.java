package com.jh.precisecontrolcom.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.precisecontrolcom.message.activities.NotityTaskEntineToBActivity;
import com.jh.precisecontrolcom.message.activities.SelfCheckReportContentActivity;
import com.jh.precisecontrolcom.message.database.SelfCHeckReportOperate;
import com.jh.precisecontrolcom.message.database.TaskEngineToBOperate;
import com.jh.precisecontrolcom.message.message.TaskEngineDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import java.util.List;

/** Pushed messages are kept in the local database for the user who was signed in. */
@RunWith(RobolectricTestRunner.class)
public class MessageDatabaseTest {

    private static void signIn(String userId) {
        SharedPreferencesUtil.getInstance().saveSession(
                "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"" + userId + "\",\"SessionID\":\"s\"}}");
    }

    @Test
    public void taskMessagesAreReadBackNewestFirstForTheirUserOnly() {
        Context context = RuntimeEnvironment.getApplication();
        AppSystem.getInstance().setContext(context);
        TaskEngineToBOperate operate = TaskEngineToBOperate.getInstance(context);
        signIn("u1");
        operate.deleteAll();

        operate.insertMessage("{\"Title\":\"巡检任务\",\"Content\":\"请今天完成\",\"Url\":\"http://127.0.0.1/t1\"}", "1", "TaskEngine");
        operate.insertMessage("{\"Title\":\"整改任务\",\"Content\":\"请三日内整改\"}", "2", "TaskEngine");
        operate.insertMessage("not json", "3", "TaskEngine");
        signIn("u2");
        operate.insertMessage("{\"Title\":\"别人的任务\"}", "4", "TaskEngine");

        signIn("u1");
        List<TaskEngineDTO> all = operate.getMsgAllDTO();
        assertEquals(2, all.size());
        assertEquals("整改任务", all.get(0).getTitle());
        assertEquals("巡检任务", all.get(1).getTitle());
        assertEquals("http://127.0.0.1/t1", all.get(1).getUrl());
        assertEquals("1", all.get(1).getMsgTime());
        assertEquals("整改任务", operate.getMsgLastDto().getTitle());

        operate.deleteAll();
        assertEquals(0, operate.getMsgAllDTO().size());
        assertNull(operate.getMsgLastDto());
    }

    @Test
    public void theTaskMessageScreenListsTheStoredMessages() {
        Context context = RuntimeEnvironment.getApplication();
        AppSystem.getInstance().setContext(context);
        TaskEngineToBOperate operate = TaskEngineToBOperate.getInstance(context);
        signIn("u1");
        operate.deleteAll();
        operate.insertMessage("{\"Title\":\"巡检任务\",\"Content\":\"请今天完成\",\"DateTime\":\"2026-12-14\"}", "1", "TaskEngine");

        NotityTaskEntineToBActivity activity = Robolectric.buildActivity(NotityTaskEntineToBActivity.class).setup().get();
        ListView list = findList(activity);
        assertEquals(1, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("巡检任务", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("请今天完成\n2026-12-14", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
    }

    private static ListView findList(android.app.Activity activity) {
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (ListView) root.getChildAt(0);
    }

    @Test
    public void selfCheckReportMessagesKeepTheirReportAddress() {
        Context context = RuntimeEnvironment.getApplication();
        AppSystem.getInstance().setContext(context);
        SelfCHeckReportOperate operate = SelfCHeckReportOperate.getInstance(context);
        signIn("u1");
        operate.deleteAll();
        operate.insertMessage("{\"Title\":\"自查报告\",\"Content\":\"本月自查已完成\",\"DateTime\":\"2026-12-01\","
                + "\"Url\":\"http://127.0.0.1/report/1\"}", "1", "u1");

        assertEquals(1, operate.getMsgAllDTO().size());
        assertEquals("http://127.0.0.1/report/1", operate.getMsgLastDto().getUrl());
        assertEquals("2026-12-01", operate.getMsgLastDto().getDateTime());
    }

    @Test
    public void theSelfCheckReportScreenListsTheStoredReports() {
        Context context = RuntimeEnvironment.getApplication();
        AppSystem.getInstance().setContext(context);
        SelfCHeckReportOperate operate = SelfCHeckReportOperate.getInstance(context);
        signIn("u1");
        operate.deleteAll();
        operate.insertMessage("{\"Title\":\"自查报告\",\"Content\":\"本月自查已完成\",\"DateTime\":\"2026-12-01\"}", "1", "u1");

        SelfCheckReportContentActivity activity = Robolectric.buildActivity(SelfCheckReportContentActivity.class).setup().get();
        RecyclerView list = activity.findViewById(com.jh.commonlib.precisecontrolcom.R.id.rv_notity_content);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("自查报告", ((TextView) row.findViewById(com.jh.commonlib.precisecontrolcom.R.id.tv_notity_nick)).getText().toString());
        assertEquals("本月自查已完成", ((TextView) row.findViewById(com.jh.commonlib.precisecontrolcom.R.id.tv_notity_content)).getText().toString());
    }
}
