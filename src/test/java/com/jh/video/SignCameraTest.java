package com.jh.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jh.monitorvideointerface.bean.PreviewModel;
import com.jh.signrecord.DependencyManage.StartSignCameraActivity;
import com.jh.signrecord.activity.SignCameraActivity;
import com.jh.signrecord.activity.SignCameraPreviewActivity;
import com.video.monitor.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

/** The sign-in camera: it shows the place on its watermark, and its photo goes to the sign preview. */
public class SignCameraTest extends CameraScreens {
    @Test
    public void signCameraShowsThePlaceAndPreviewsTheSignPhoto() throws Exception {
        server.answer("/api/FLElement/GetBusinessElement",
                "{\"IsSuccess\":true,\"Data\":[{\"ElementCode\":\"date\"},{\"ElementCode\":\"personalLocation\"}]}");
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        new StartSignCameraActivity().viewActivity(menu);
        Intent opened = opened(menu);
        assertEquals(SignCameraActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(server.body("/api/FLElement/GetBusinessElement").contains("\"BusinessId\""));

        SignCameraActivity camera = Robolectric.buildActivity(SignCameraActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("朝阳路1号", ((TextView) camera.findViewById(R.id.tv_five_location)).getText().toString());

        Intent preview = shoot(camera);
        assertEquals(SignCameraPreviewActivity.class.getName(), preview.getComponent().getClassName());
        SignCameraPreviewActivity shown = Robolectric.buildActivity(SignCameraPreviewActivity.class, preview).setup().get();
        PreviewModel photo = (PreviewModel) preview.getSerializableExtra("data");
        assertTrue(new File(photo.getPictureModel().getFiveVideos().get(0).getLocalVideo()).length() > 0);
        assertFalse(shown.isFinishing());
    }
}
