package com.jh.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jh.FaceRecognitionComponentInterface.dto.ResFaceFind;
import com.jh.FaceRecognitionComponentInterface.inter.FaceRecognInterface;
import com.jh.facerecognit.activity.BrowseFaceActivity;
import com.jh.facerecognit.activity.EnteringCameraActivity;
import com.jh.facerecognit.activity.FaceCheckActivity;
import com.jh.facerecognit.activity.FaceCheckAndFindCameraActivity;
import com.jh.monitorvideointerface.bean.OnFaceBack;
import com.jh.video.utils.GoogleDetectImpl;
import com.video.monitor.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The face component's screens and check: without a network the front camera watches for a face and the face it
 * catches passes; with no face before it the enrolment fails and offers a retry; the enrolled face is shown and can
 * be entered again; an uploaded face is checked on the face server, as the web pages ask for it; a capture whose
 * camera is busy ends in its error.
 */
public class FaceScreensTest extends CameraScreens {
    @Test
    public void offlineFaceCheckPassesTheCaughtFace() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FaceRecognInterface face = face();
        List<ResFaceFind> results = new ArrayList<>();
        face.startFaceCheckActivityWithNoNet(page, "org1", results::add);
        Intent opened = opened(page);
        assertEquals(FaceCheckActivity.class.getName(), opened.getComponent().getClassName());

        FaceCheckActivity start = Robolectric.buildActivity(FaceCheckActivity.class, opened).setup().get();
        start.findViewById(R.id.text_start_check).performClick();
        Intent check = opened(start);
        FaceCheckAndFindCameraActivity camera = Robolectric.buildActivity(FaceCheckAndFindCameraActivity.class, check).setup().get();
        TextView state = camera.findViewById(R.id.text_state);
        assertEquals("正在识别…", state.getText().toString());

        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(1, results.size());
        assertTrue(results.get(0).isIsSuccess());
        assertEquals("offline_data", results.get(0).getData());
        assertEquals("识别完成", state.getText().toString());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void enrolmentWithoutAFaceFailsAndOffersARetry() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FaceRecognInterface face = face();
        face.startFacEenteringActivity(page, "org1", result -> { });
        Intent opened = opened(page);
        EnteringCameraActivity camera = Robolectric.buildActivity(EnteringCameraActivity.class, opened).setup().get();
        TextView state = camera.findViewById(R.id.text_state);
        assertEquals("正在录入…", state.getText().toString());

        for (int i = 0; i < 200 && !"录入失败".contentEquals(state.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("录入失败", state.getText().toString());
        assertEquals("重新录入", ((TextView) camera.findViewById(R.id.text_start_check)).getText().toString());
    }

    /** A face capture whose camera another app holds ends in its error, not in waiting. */
    @Test
    public void aFaceCaptureWithABusyCameraEndsInItsError() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<Exception> errors = new ArrayList<>();
        DeviceCamera.busy = true;
        try {
            new GoogleDetectImpl(page).startFace(new OnFaceBack() {
                public void onSuccess(Bitmap bitmap, int state) {
                }

                public void onErrow(Exception e) {
                    errors.add(e);
                }
            }, true, new FrameLayout(page), 1);
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        } finally {
            DeviceCamera.busy = false;
        }
        assertEquals(1, errors.size());
    }

    @Test
    public void theEnrolledFaceCanBeEnteredAgain() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        face().startFaceIdentityActivity(page, "http://127.0.0.1:8080/files/face.jpg");
        Intent opened = opened(page);
        assertEquals(BrowseFaceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8080/files/face.jpg", opened.getStringExtra("imgUrl"));

        BrowseFaceActivity browse = Robolectric.buildActivity(BrowseFaceActivity.class, opened).setup().get();
        browse.findViewById(R.id.tv_re_start).performClick();
        Intent camera = opened(browse);
        assertEquals(EnteringCameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(10, camera.getIntExtra("type", 0));
        assertTrue(browse.isFinishing());
    }

    private static final String CHECK = "/Pelmedor.AMP.EBC.Api.FaceRecognition.svc/GetSimilarityScore";

    private List<ResFaceFind> check(String phone) throws InterruptedException {
        FaceRecognInterface face = face();
        List<ResFaceFind> results = new ArrayList<>();
        face.httpCheckFace("http://127.0.0.1:8080/files/face.jpg", "org1", phone, results::add);
        await(() -> !results.isEmpty());
        return results;
    }

    @Test
    public void theServersVerdictReachesTheCallerAndAFailureGivesNull() throws Exception {
        server.answer(CHECK, "{\"IsSuccess\":true,\"Data\":\"{\\\"Score\\\":92.5}\"}");
        List<ResFaceFind> results = check("13800000001");
        assertEquals(1, results.size());
        assertTrue(results.get(0).isIsSuccess());
        assertEquals("{\"Score\":92.5}", results.get(0).getData());
        String request = server.body(CHECK);
        assertTrue(request.contains("\"phoneNumber\":\"13800000001\""));
        assertTrue(request.contains("\"orgId\":\"org1\""));
        assertTrue(request.contains("\"imgUrl\":\"http://127.0.0.1:8080/files/face.jpg\""));

        server.answer(CHECK, "");
        results = check("13800000001");
        assertEquals(1, results.size());
        assertNull(results.get(0));
    }
}
