package com.jh.gHotlineReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.login.SharedPreferencesUtil;
import com.jh.gHotlineReport.activity.GovernmentHotlineReportActivity;
import com.jh.gHotlineReport.activity.ReportSuccessActivity;
import com.jh.testing.ScreenTest;
import com.video.monitor.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The hotline report: a photo goes to the report server only with a remark, and the success page shows the reward it grants. */
public class HotlineReportTest extends ScreenTest {
    private static final String REPORT = "/api/Report/V2/Report";

    @Before
    public void setUp() throws Exception {
        server.answer(REPORT, "{\"IsSuccess\":true,\"Content\":[{\"RewardType\":\"1\",\"CouponTypeRemark\":\"上报奖励\","
                + "\"CouponAmount\":5.0,\"RewardGetState\":1}]}");
        SharedPreferencesUtil.getInstance().saveSession("{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"u1\","
                + "\"SessionID\":\"s1\",\"LoginUserName\":\"13800000001\",\"NickName\":\"张三\"}}");
    }

    @Test
    public void aWrittenReportIsSentAndItsRewardShown() throws Exception {
        Activity preview = Robolectric.buildActivity(Activity.class).setup().get();
        GovernmentHotlineReportActivity.Companion.startActivity(preview, "/sdcard/report/photo.png");
        Intent opened = shadowOf(preview).getNextStartedActivity();
        GovernmentHotlineReportActivity form = Robolectric.buildActivity(GovernmentHotlineReportActivity.class, opened).setup().get();

        form.findViewById(R.id.tv_dispose_report_problem_confirm).performClick();
        assertEquals("请输入详细说明上报问题", ShadowToast.getTextOfLatestToast());
        assertNull(server.body(REPORT));

        ((EditText) form.findViewById(R.id.et_report_content)).setText("路灯不亮");
        form.findViewById(R.id.tv_dispose_report_problem_confirm).performClick();
        Intent success = null;
        for (int i = 0; i < 300 && success == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            success = shadowOf(form).getNextStartedActivity();
        }
        assertNotNull(success);
        String report = server.body(REPORT);
        assertTrue(report.contains("\"ReportReamrk\":\"路灯不亮\""));
        assertTrue(report.contains("\"ReportProblemPath\":\"/sdcard/report/photo.png\""));
        assertTrue(report.contains("\"ReportUserName\":\"张三\""));
        assertTrue(form.isFinishing());

        ReportSuccessActivity page = Robolectric.buildActivity(ReportSuccessActivity.class, success).setup().get();
        RecyclerView rewards = page.findViewById(R.id.recyclerView);
        rewards.measure(0, 0);
        rewards.layout(0, 0, 1000, 1000);
        assertEquals(1, rewards.getAdapter().getItemCount());
        assertEquals("￥5", ((TextView) rewards.getChildAt(0).findViewById(R.id.tv_reward_num)).getText().toString());
        assertEquals("钱包零钱", ((TextView) rewards.getChildAt(0).findViewById(R.id.tv_reward_tip)).getText().toString());
        assertEquals("待发放", ((TextView) rewards.getChildAt(0).findViewById(R.id.tv_reward_state)).getText().toString());
    }

    /** A report that the server fails is told to the user, and the form stays open to send it again. */
    @Test
    public void aFailedReportIsToldAndTheFormStays() throws Exception {
        server.answer(REPORT, "<html>502 Bad Gateway</html>");
        Activity preview = Robolectric.buildActivity(Activity.class).setup().get();
        GovernmentHotlineReportActivity.Companion.startActivity(preview, "/sdcard/report/photo.png");
        GovernmentHotlineReportActivity form = Robolectric.buildActivity(GovernmentHotlineReportActivity.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.et_report_content)).setText("路灯不亮");
        form.findViewById(R.id.tv_dispose_report_problem_confirm).performClick();
        awaitToast();
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertFalse(form.isFinishing());
    }
}
