package com.jh.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jh.FaceRecognitionComponentInterface.inter.FaceRecognInterface;
import com.jh.facerecognit.activity.EnteringCameraActivity;
import com.video.monitor.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

/** The face enrolment: the front camera watches for a face, and with no face before it the enrolment fails and offers a retry. */
public class FaceEnteringTest extends CameraScreens {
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
}
