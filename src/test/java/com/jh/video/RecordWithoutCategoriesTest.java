package com.jh.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.jh.component.getImpl.ImplerControl;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A report from the map where the area has no report categories: the recorder does not open. */
public class RecordWithoutCategoriesTest extends CameraScreens {
    @Test
    public void anAreaWithoutCategoriesOpensNoRecorder() throws Exception {
        server.answer(RecordAndPreviewTest.AREA_CATEGORIES, "{\"IsSuccess\":true,\"Data\":[]}");
        Activity map = Robolectric.buildActivity(Activity.class).setup().get();
        MonitorVideoInterface video = (MonitorVideoInterface) ImplerControl.getInstance()
                .getImpl("MonitorVideoConstant", "MonitorVideoInterface", null);
        video.startRecodeVideo(map, new FiveVideoStartParam(), "", null);
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("未配置上报分类", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(map).getNextStartedActivity());
    }
}
