package com.jh.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.amapcomponent.supermap.MapCommonFragmentTest;
import com.jh.component.getImpl.ImplerControl;
import com.jh.gHotlineReport.activity.GHPreviewActivity;
import com.jh.gHotlineReport.activity.GRecordedNewActivity;
import com.jh.gHotlineReport.activity.GovernmentHotlineReportActivity;
import com.jh.gHotlineReport.activity.ReportSuccessActivity;
import com.jh.monitorvideointerface.bean.AddFiveInfoParamsV2;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.PreviewModel;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;
import com.jh.permission.JHPermission;
import com.jh.testing.FileServer;
import com.jh.video.activity.PreviewNewActivity;
import com.jh.video.activity.RecordedNewActivity;
import com.jh.video.inter.PreViewAndPersenter;
import com.jh.video.persenter.PreviewPersenter;
import com.jh.video.service.RecordService;
import com.sun.net.httpserver.HttpsServer;
import com.video.monitor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A report from the map's buttons: 上报 opens the recorder with the area's report categories, and a photo goes to the
 * preview; where the area has no report categories, the recorder does not open. 12345 opens the hotline's recorder at
 * the user's place, whose photo goes through its preview and report to the success page. The recorder records the
 * screen once the user grants the capture.
 */
@Config(qualifiers = "w400dp-h800dp")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RecordAndPreviewTest extends CameraScreens {
    static final String AREA_CATEGORIES = "/OperReportApi/GetClassifiEventByArea"; // the address ends in "/" and the path begins with "//api", which the server reads as a host

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The super map of a MapTemplate1 menu, once it shows its report (上报) and hotline (12345) buttons; the user has granted what the app asks for. */
    private Fragment openMap() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(JHPermission.getInstance(RuntimeEnvironment.getApplication()).getPermission());
        server.answer("/api/MapConfig/V2/GetMapList", "{\"IsSuccess\":true,\"Content\":{\"MapInfoList\":[{\"Id\":\"m1\",\"IsDefault\":1,"
                + "\"MapTemplateId\":\"t1\",\"MapDataTypeInfoList\":[{\"MapDataType\":1}],\"LayoutConfig\":{\"Bottom\":[{}]}}]}}");
        server.answer("/api/MapFiltrate/V2/FilterColumnList", "{\"IsSuccess\":true,\"Content\":{\"ColumnItems\":[{\"TempId\":\"t1\",\"ColumnItems\":[]}]}}");
        server.answer("/api/MapConfig/GetMapEntranceConfig", "{\"IsSuccess\":true,\"Content\":\"7\",\"MiddleRightContent\":\"2,4\"}");
        Fragment map = MapCommonFragmentTest.openMap();
        await(() -> button(map.getView(), "上报") != null && button(map.getView(), "12345") != null);
        return map;
    }

    /** The map's button that the title labels. */
    private static View button(View view, String title) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                View found = child instanceof TextView && title.equals(((TextView) child).getText().toString()) ? view : button(child, title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theMapsReportButtonRecordsWithTheAreasCategoriesAndPreviewsAPhoto() throws Exception {
        server.answer(AREA_CATEGORIES, "{\"IsSuccess\":true,\"Data\":[{\"ClassifiId\":\"c1\",\"ClassifyName\":\"占道经营\",\"EventList\":"
                + "[{\"Id\":\"e1\",\"EventName\":\"流动摊贩\"},{\"Id\":\"e2\",\"EventName\":\"店外经营\"}]},"
                + "{\"ClassifiId\":\"c2\",\"ClassifyName\":\"垃圾堆放\"}]}");
        Fragment map = openMap();
        button(map.getView(), "上报").performClick();

        Intent opened = opened(map.getActivity());
        assertEquals(RecordedNewActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(server.body(AREA_CATEGORIES).contains("\"DistrictCode\":\"110105\""));
        assertTrue(server.body(AREA_CATEGORIES).contains("\"CityCode\":\"110100\""));

        RecordedNewActivity recorder = Robolectric.buildActivity(RecordedNewActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        Intent preview = shoot(recorder);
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
    public void theMapsHotlineButtonRecordsAtTheUsersPlaceAndReportsThePhoto() throws Exception {
        HttpsServer files = FileServer.start(folder.getRoot());
        server.answer("/api/FLApp/Add", "{\"IsSuccess\":true,\"Data\":\"f1\"}");
        server.answer("/api/Report/V2/Report", "{\"IsSuccess\":true,\"Content\":[]}");
        try {
            Fragment map = openMap();
            button(map.getView(), "12345").performClick();
            Intent opened = opened(map.getActivity());
            assertEquals(GRecordedNewActivity.class.getName(), opened.getComponent().getClassName());
            GRecordedNewActivity recorder = Robolectric.buildActivity(GRecordedNewActivity.class, opened).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

            Intent preview = shoot(recorder);
            assertEquals(GHPreviewActivity.class.getName(), preview.getComponent().getClassName());
            GHPreviewActivity shown = Robolectric.buildActivity(GHPreviewActivity.class, preview).setup().get();
            shown.findViewById(R.id.tv_confirm).performClick();
            FileServer.runUploads();
            Intent report = opened(shown);
            assertEquals(GovernmentHotlineReportActivity.class.getName(), report.getComponent().getClassName());
            assertTrue(report.getStringExtra("bitmapUrl").matches("https://127\\.0\\.0\\.1:\\d+/.*fileURL=files%5Candroid_five_.*\\.png"));
            assertTrue(server.body("/api/FLApp/Add").contains("\"FlLatitude\":40.0,\"FlLongitude\":116.3"));

            GovernmentHotlineReportActivity form = Robolectric.buildActivity(GovernmentHotlineReportActivity.class, report).setup().get();
            type(form, R.id.et_report_content, "路灯不亮");
            form.findViewById(R.id.tv_dispose_report_problem_confirm).performClick();
            assertEquals(ReportSuccessActivity.class.getName(), opened(form).getComponent().getClassName());
            assertTrue(server.body("/api/Report/V2/Report").contains("\"ReportProblemPath\":\"https://127.0.0.1:" + files.getAddress().getPort()));
        } finally {
            FileServer.stop(files);
        }
    }

    /** A video whose last clip alone went up sends the others, each to its own address (clip 1 not clip 10's), and only then is up. */
    @Test
    public void eachClipOfAVideoTakesItsOwnUploadedAddress() throws Exception {
        HttpsServer files = FileServer.start(folder.getRoot());
        try {
            PreviewModel.VideoModel video = new PreviewModel.VideoModel();
            video.isFirstUp = true;
            video.isVideoUp = true;
            List<AddFiveInfoParamsV2.FlLocationPathListBean> clips = new ArrayList<>();
            for (int sort = 0; sort < 12; sort++) {
                AddFiveInfoParamsV2.FlLocationPathListBean clip = new AddFiveInfoParamsV2.FlLocationPathListBean();
                clip.setLocalVideo(Files.write(folder.newFile(sort + ".mp4").toPath(), new byte[]{1}).toString());
                clip.setVideoSort(sort);
                clip.setVideoFiveUp(sort == 11);
                clips.add(clip);
            }
            video.setLocalFiveVideoUrls(clips);
            Boolean[] allUp = {null};
            new PreviewPersenter(new PreViewAndPersenter.IPreView() {
                public void upLoadSuccess(boolean up) {
                    allUp[0] = up;
                }

                public void upLoadFail(String error) {
                    allUp[0] = false;
                }

                public void saveCallbackState(boolean saved, String id) {
                }
            }, Robolectric.buildActivity(Activity.class).setup().get()).upLoadVideo(video, false);
            FileServer.runUploads();
            await(() -> allUp[0] != null);
            assertEquals(Boolean.TRUE, allUp[0]);
            assertTrue(clips.get(1).getVideoPath().contains("android_five_1_"));
        } finally {
            FileServer.stop(files);
        }
    }

    @Test
    public void theRecorderRecordsTheScreenOnceTheCaptureIsGranted() throws Exception {
        server.answer(AREA_CATEGORIES, "{\"IsSuccess\":true,\"Data\":[{\"ClassifiId\":\"c1\",\"ClassifyName\":\"占道经营\"}]}");
        Fragment map = openMap();
        button(map.getView(), "上报").performClick();
        RecordedNewActivity recorder = Robolectric.buildActivity(RecordedNewActivity.class, opened(map.getActivity())).setup().get();
        ShadowSettings.setCanDrawOverlays(true);
        RecordService.isStart = false;
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(recorder, RecordService.class),
                Robolectric.buildService(RecordService.class).create().get().onBind(null)); // the service that the system binds

        tap(recorder.findViewById(R.id.time_view));
        Intent capture = shadowOf(recorder).getNextStartedActivityForResult().intent;
        Binder projection = new Binder(); // the capture that the system grants
        projection.attachInterface((IMediaProjection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IMediaProjection.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? 0 : null),
                IMediaProjection.class.getName());
        Bundle granted = new Bundle();
        granted.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, projection);
        shadowOf(recorder).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtras(granted));
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertTrue(recorder.isFinishing());
        assertTrue(RecordService.isStart);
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
