package com.jh.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.jh.monitorvideointerface.bean.OnVideoStateCallBack;
import com.jh.video.control.RecordShortNormalControl;
import com.jh.video.impl.VideoControlImpl;
import com.jh.video.inter.RecodeViewAndPersenter;
import com.jh.video.view.RecordedButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The rules of a recording: its least and longest length, and what the shoot button's gestures do. */
@RunWith(RobolectricTestRunner.class)
public class RecordingRulesTest {
    /**
     * calls logs each presenter call made by the control. merging is what getIsMerging returns.
     */
    private Activity activity;
    private final List<String> calls = new ArrayList<>();
    private boolean merging;

    @Before
    public void setUp() {
        // Only a back camera, at id 0, exists for these tests.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Keeps the last state, time and progress reported. state stays -1 until the first callback.
     */
    private static class States implements OnVideoStateCallBack {
        int state = -1;
        long time;
        long progress;

        @Override
        public void onVideoStateCallBack(int state, String fileName, long time, int lastRecordedTime) {
            this.state = state;
            this.time = time;
        }

        @Override
        public void onVideoProgress(long progress) {
            this.progress = progress;
        }
    }

    /**
     * min and max are the least and longest recording lengths in milliseconds.
     */
    private VideoControlImpl camera(long min, long max) {
        VideoControlImpl control = new VideoControlImpl();
        control.initVideoView(activity, new FrameLayout(activity), 0);
        control.setRecordTime(min, max);
        return control;
    }

    @Test
    public void recordingShorterThanTheLeastLengthEndsAsTooShort() {
        VideoControlImpl control = camera(1000, 6000);
        States states = new States();
        control.startRecord(activity.getCacheDir() + "/a.mp4", states);
        assertTrue(control.isRecording());
        // 500 ms is under the least length of 1000, so stopping gives state 3 and ends the
        // recording.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        control.stopRecord(true);
        assertEquals(3, states.state);
        assertFalse(control.isRecording());
    }

    @Test
    public void recordingEndsByItselfAtTheLongestLength() {
        VideoControlImpl control = camera(1000, 6000);
        States states = new States();
        control.startRecord(activity.getCacheDir() + "/b.mp4", states);
        // Seven seconds passes the longest length of 6000 ms. The recording stops by itself with
        // state 1, and its time and progress are both at least 6000.
        shadowOf(Looper.getMainLooper()).idleFor(7, TimeUnit.SECONDS);
        assertEquals(1, states.state);
        assertTrue(states.time >= 6000);
        assertTrue(states.progress >= 6000);
        assertFalse(control.isRecording());
    }

    @Test
    public void pausedTimeDoesNotCount() {
        VideoControlImpl control = camera(3000, 60000);
        States states = new States();
        control.startRecord(activity.getCacheDir() + "/c.mp4", states);
        // 2 s recorded and 5 s paused. Only the 2000 ms count, which is under the 3000 least, so
        // the result is state 3. If the pause counted, the 7000 ms would pass the least length.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        control.pauseRecord();
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        control.resumeRecord();
        control.stopRecord(true);
        assertEquals(3, states.state);
    }

    /**
     * A presenter that logs each call's name, adding the arguments of setRecordHint and
     * setVideoTime separated by spaces. setShortStartButton wires the real button to the control.
     * Every call except getIsMerging returns null, so a method returning another primitive would
     * throw.
     */
    private RecodeViewAndPersenter.IRecodePersenter presenter() {
        return (RecodeViewAndPersenter.IRecodePersenter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{RecodeViewAndPersenter.IRecodePersenter.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        if (method.getName().equals("getIsMerging")) {
                            return merging;
                        }
                        StringBuilder call = new StringBuilder(method.getName());
                        if (method.getName().equals("setRecordHint") || method.getName().equals("setVideoTime")) {
                            for (Object arg : args) {
                                call.append(' ').append(arg);
                            }
                        }
                        if (method.getName().equals("setShortStartButton")) {
                            button.setCanLongTouch((Boolean) args[0]);
                            button.setOnGestureListener((RecordedButton.OnGestureListener) args[1]);
                        }
                        calls.add(call.toString());
                        return null;
                    }
                });
    }

    private RecordedButton button;

    private void touch(int action) {
        // Every event lands at (10, 10), inside the button, with a down time of 0.
        button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, 10, 0));
    }

    @Test
    public void shortModesTapForAPhotoAndHoldForAClip() {
        button = new RecordedButton(activity);
        activity.setContentView(button);
        // Mode 0 shows the tap/hold hint and sets the video time to 1000, 6000 and 500.
        new RecordShortNormalControl(presenter(), activity).init(0, 0, 0);
        assertTrue(calls.contains("setRecordHint " + View.VISIBLE + " 轻触拍照,长按摄像"));
        assertTrue(calls.contains("setVideoTime 1000 6000 500"));

        touch(MotionEvent.ACTION_DOWN);
        touch(MotionEvent.ACTION_UP);
        assertTrue(calls.contains("startShotPhoto"));

        // Held for 600 ms of looper time, the press becomes a recording, and the release stops it.
        touch(MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        assertTrue(calls.contains("startRecord"));
        touch(MotionEvent.ACTION_UP);
        assertTrue(calls.contains("stopRecord"));
    }

    @Test
    public void photoOnlyModeCannotRecordAndNothingStartsWhileMerging() {
        button = new RecordedButton(activity);
        activity.setContentView(button);
        // Init with a last value of 4 sets the longest length to 4000. A long press in this mode
        // starts no recording.
        new RecordShortNormalControl(presenter(), activity).init(1, 0, 4);
        assertTrue(calls.contains("setVideoTime 1000 4000 500"));
        touch(MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        touch(MotionEvent.ACTION_UP);
        assertFalse(calls.contains("startRecord"));

        // The log is cleared so the check below sees only calls made while merging.
        calls.clear();
        merging = true;
        // While the presenter reports merging, a click takes no photo.
        RecordedButton.onClick();
        assertFalse(calls.contains("startShotPhoto"));
    }
}
