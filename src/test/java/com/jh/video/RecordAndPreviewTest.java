package com.jh.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;
import com.jh.video.activity.PreviewNewActivity;
import com.jh.video.activity.RecordedNewActivity;
import com.sun.net.httpserver.HttpServer;
import com.video.monitor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** A report from the map: the recorder opens with the area's report categories, and a photo goes to the preview. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class, shadows = RecordAndPreviewTest.PhotoCamera.class)
public class RecordAndPreviewTest {
    /** The device camera of the test: Robolectric's, whose shot gives a picture. */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        @RealObject
        private Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream picture = new ByteArrayOutputStream();
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, picture);
            jpeg.onPictureTaken(picture.toByteArray(), camera);
        }
    }

    private HttpServer server;
    private String requested;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/", exchange -> {
            requested = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = ("{\"IsSuccess\":true,\"Data\":[{\"ClassifiId\":\"c1\",\"ClassifyName\":\"占道经营\",\"EventList\":"
                    + "[{\"Id\":\"e1\",\"EventName\":\"流动摊贩\"},{\"Id\":\"e2\",\"EventName\":\"店外经营\"}]},"
                    + "{\"ClassifiId\":\"c2\",\"ClassifyName\":\"垃圾堆放\"}]}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Connection", "close");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        AppSystem.getInstance().setContext(app);
        SharedPreferencesUtil.getInstance().saveSession(
                "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"u1\",\"SessionID\":\"s1\"}}");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        LocationInfo fix = new LocationInfo();
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setAdCode("110105");
        fix.setAddress("朝阳路1号");
        fix.setCurrentTime(System.currentTimeMillis());
        LocationUtils.getInstance().info = fix;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void recorderFromTheMapShowsTheAreasCategoriesAndPreviewsAPhoto() throws Exception {
        Activity map = Robolectric.buildActivity(Activity.class).setup().get();
        MonitorVideoInterface video = (MonitorVideoInterface) ImplerControl.getInstance()
                .getImpl("MonitorVideoConstant", "MonitorVideoInterface", null);
        FiveVideoStartParam param = new FiveVideoStartParam();
        param.setCameraTipType(1);
        param.setTopCenterTip("请拍摄现场");
        param.setReport(true);
        param.setNormalVideo(true);
        video.startRecodeVideo(map, param, "", null);

        Intent opened = null;
        for (int i = 0; i < 300 && opened == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(map).getNextStartedActivity();
        }
        assertNotNull(opened);
        assertEquals(RecordedNewActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(requested.contains("\"DistrictCode\":\"110105\""));
        assertTrue(requested.contains("\"CityCode\":\"110100\""));

        RecordedNewActivity recorder = Robolectric.buildActivity(RecordedNewActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("请拍摄现场", ((TextView) recorder.findViewById(R.id.tv_top_tip)).getText().toString());

        View shoot = recorder.findViewById(R.id.iv_take_picture);
        shoot.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        shoot.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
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
}
