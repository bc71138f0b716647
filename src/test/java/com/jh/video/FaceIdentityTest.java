package com.jh.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.jh.facerecognit.activity.BrowseFaceActivity;
import com.jh.facerecognit.activity.EnteringCameraActivity;
import com.video.monitor.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The enrolled face: the screen shows the face the caller gives, and re-entering opens the enrolment camera in its place. */
public class FaceIdentityTest extends CameraScreens {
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
}
