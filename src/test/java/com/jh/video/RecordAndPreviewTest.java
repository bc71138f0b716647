package com.jh.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.component.getImpl.ImplerControl;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;
import com.jh.video.activity.PreviewNewActivity;
import com.jh.video.activity.RecordedNewActivity;
import com.video.monitor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * A report from the map: the recorder opens with the area's report categories, and a photo goes to the preview;
 * where the area has no report categories, the recorder does not open.
 */
public class RecordAndPreviewTest extends CameraScreens {
    static final String AREA_CATEGORIES = "/OperReportApi/GetClassifiEventByArea"; // the address ends in "/" and the path begins with "//api", which the server reads as a host

    @Test
    public void recorderFromTheMapShowsTheAreasCategoriesAndPreviewsAPhoto() throws Exception {
        server.answer(AREA_CATEGORIES, "{\"IsSuccess\":true,\"Data\":[{\"ClassifiId\":\"c1\",\"ClassifyName\":\"占道经营\",\"EventList\":"
                + "[{\"Id\":\"e1\",\"EventName\":\"流动摊贩\"},{\"Id\":\"e2\",\"EventName\":\"店外经营\"}]},"
                + "{\"ClassifiId\":\"c2\",\"ClassifyName\":\"垃圾堆放\"}]}");
        Activity map = Robolectric.buildActivity(Activity.class).setup().get();
        MonitorVideoInterface video = (MonitorVideoInterface) ImplerControl.getInstance()
                .getImpl("MonitorVideoConstant", "MonitorVideoInterface", null);
        FiveVideoStartParam param = new FiveVideoStartParam();
        param.setCameraTipType(1);
        param.setTopCenterTip("请拍摄现场");
        param.setReport(true);
        param.setNormalVideo(true);
        video.startRecodeVideo(map, param, "", null);

        Intent opened = opened(map);
        assertEquals(RecordedNewActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(server.body(AREA_CATEGORIES).contains("\"DistrictCode\":\"110105\""));
        assertTrue(server.body(AREA_CATEGORIES).contains("\"CityCode\":\"110100\""));

        RecordedNewActivity recorder = Robolectric.buildActivity(RecordedNewActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("请拍摄现场", ((TextView) recorder.findViewById(R.id.tv_top_tip)).getText().toString());

        View shoot = recorder.findViewById(R.id.iv_take_picture);
        tap(shoot);
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Intent preview = shadowOf(recorder).getNextStartedActivity();
        assertNotNull(preview);
        assertEquals(PreviewNewActivity.class.getName(), preview.getComponent().getClassName());
        PreviewNewActivity shown = Robolectric.buildActivity(PreviewNewActivity.class, preview).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView events = shown.findViewById(R.id.rcy_event);
        events.measure(0, 0);
        events.layout(0, 0, 1000, 1000);
        assertEquals(2, events.getAdapter().getItemCount());
        assertEquals("流动摊贩", ((TextView) events.getChildAt(0).findViewById(R.id.text_content)).getText().toString());
        assertEquals("下一步", ((TextView) shown.findViewById(R.id.text_sure)).getText().toString());
    }

    @Test
    public void anAreaWithoutCategoriesOpensNoRecorder() throws Exception {
        server.answer(AREA_CATEGORIES, "{\"IsSuccess\":true,\"Data\":[]}");
        Activity map = Robolectric.buildActivity(Activity.class).setup().get();
        MonitorVideoInterface video = (MonitorVideoInterface) ImplerControl.getInstance()
                .getImpl("MonitorVideoConstant", "MonitorVideoInterface", null);
        video.startRecodeVideo(map, new FiveVideoStartParam(), "", null);
        awaitToast();
        assertEquals("未配置上报分类", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(map).getNextStartedActivity());
    }
}
