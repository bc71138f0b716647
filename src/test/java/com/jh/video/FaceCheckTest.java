package com.jh.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jh.FaceRecognitionComponentInterface.dto.ResFaceFind;
import com.jh.FaceRecognitionComponentInterface.inter.FaceRecognInterface;
import com.jh.facerecognit.activity.FaceCheckActivity;
import com.jh.facerecognit.activity.FaceCheckAndFindCameraActivity;
import com.video.monitor.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The face check without a network: the front camera watches for a face, and the face it catches passes the check. */
public class FaceCheckTest extends CameraScreens {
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
}
