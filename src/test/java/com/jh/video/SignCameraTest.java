package com.jh.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.monitorvideointerface.bean.PreviewModel;
import com.jh.signrecord.DependencyManage.StartSignCameraActivity;
import com.jh.signrecord.activity.SignCameraActivity;
import com.jh.signrecord.activity.SignCameraPreviewActivity;
import com.video.monitor.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The sign-in camera: it shows the place on its watermark, its photo goes to the sign preview, and its modes switch its buttons. */
public class SignCameraTest extends CameraScreens {
    @Test
    public void signCameraShowsThePlaceAndPreviewsTheSignPhoto() throws Exception {
        Intent opened = openFromMenu();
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

    /** A blurred photo's preview counts down to its submission; a tap on submit ends the countdown, so nothing is sent twice. */
    @Test
    public void submittingABlurredPhotoEndsItsCountdown() throws Exception {
        SignCameraActivity camera = Robolectric.buildActivity(SignCameraActivity.class, openFromMenu()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent preview = shoot(camera);
        PreviewModel photo = (PreviewModel) preview.getSerializableExtra("data");
        photo.setPhotoClear(false);
        SignCameraPreviewActivity shown = Robolectric.buildActivity(SignCameraPreviewActivity.class,
                preview.putExtra("data", photo)).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue_upload).performClick();
        TextView submit = shown.findViewById(R.id.text_sure);
        assertEquals("立即提交(4s)", submit.getText().toString());

        shown.findViewById(R.id.iv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals("立即提交(4s)", submit.getText().toString());
    }

    /** Reopened without its start (the process was ended meanwhile), the camera closes instead of failing. */
    @Test
    public void reopenedWithoutItsStartTheCameraCloses() {
        SignCameraActivity.mFiveVideoStartParam = null;
        assertTrue(Robolectric.buildActivity(SignCameraActivity.class).create().get().isFinishing());
    }

    /** The camera lists its four modes and starts on 照片; choosing 视频 puts the video button in the shutter's place. */
    @Test
    public void choosingVideoShowsTheVideoButton() throws Exception {
        SignCameraActivity camera = Robolectric.buildActivity(SignCameraActivity.class, openFromMenu()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        RecyclerView modes = camera.findViewById(R.id.rv_sign_camera_control_title);
        List<String> shown = new ArrayList<>();
        View video = null;
        for (int i = 0; i < modes.getChildCount(); i++) {
            View mode = modes.getChildAt(i);
            if (mode.getVisibility() == View.VISIBLE) {
                String title = ((TextView) mode.findViewById(R.id.tv)).getText().toString();
                shown.add(title);
                if ("视频".equals(title)) {
                    video = mode;
                }
            }
        }
        assertEquals(Arrays.asList("视频", "照片", "录屏", "文字"), shown);
        assertEquals(View.GONE, camera.findViewById(R.id.iv_video).getVisibility());

        video.performClick();
        assertEquals(View.VISIBLE, camera.findViewById(R.id.iv_video).getVisibility());
        assertEquals(View.GONE, camera.findViewById(R.id.iv_take_picture).getVisibility());
    }

    /** A tapped watermark in the picker takes the highlight from the one chosen before. */
    @Test
    public void aTappedWatermarkIsHighlighted() throws Exception {
        SignCameraActivity camera = Robolectric.buildActivity(SignCameraActivity.class, openFromMenu()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        camera.findViewById(R.id.ll_watermark).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        RecyclerView grid = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_watermark);
        grid.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView tapped = grid.getChildAt(1).findViewById(R.id.iv_watermark);
        assertEquals(R.drawable.shape_selecte_watermark_style, shadowOf(tapped.getBackground()).getCreatedFromResId());
    }

    /** Opens the sign camera from its menu entry, as the 视频 menu does, and gives the screen that it starts. */
    private Intent openFromMenu() throws InterruptedException {
        server.answer("/api/FLElement/GetBusinessElement",
                "{\"IsSuccess\":true,\"Data\":[{\"ElementCode\":\"date\"},{\"ElementCode\":\"personalLocation\"}]}");
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        new StartSignCameraActivity().viewActivity(menu);
        Intent opened = opened(menu);
        assertEquals(SignCameraActivity.class.getName(), opened.getComponent().getClassName());
        return opened;
    }
}
