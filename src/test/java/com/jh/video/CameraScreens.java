package com.jh.video;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jh.FaceRecognitionComponentInterface.constants.FaceConstants;
import com.jh.FaceRecognitionComponentInterface.inter.FaceRecognInterface;
import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.testing.ScreenTest;
import com.video.monitor.R;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;


/** The camera screens, opened through the monitor video component as the app opens them, with a fix and a login. */
@Config(shadows = DeviceCamera.class)
public abstract class CameraScreens extends ScreenTest {
    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.getInstance().saveSession(
                "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"u1\",\"SessionID\":\"s1\",\"LoginUserName\":\"13800000001\",\"NickName\":\"张三\"}}");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        DeviceCamera.install();
        giveLocationFix();
    }

    /** The fix that the device gives the camera screens: their watermark shows its place. */
    public static void giveLocationFix() {
        LocationInfo fix = new LocationInfo();
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setAdCode("110105");
        fix.setAddress("朝阳路1号");
        fix.setCurrentTime(System.currentTimeMillis());
        LocationUtils.getInstance().info = fix;
    }

    /** The screen that the given one opens, once the app has done its work. */
    protected static Intent opened(Activity from) throws InterruptedException {
        Intent opened = null;
        for (int i = 0; i < 300 && opened == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull(opened);
        return opened;
    }

    /** Takes a photo on the camera screen and gives the preview that it opens, the clock running while the photo is made. */
    protected static Intent shoot(Activity camera) throws InterruptedException {
        tap(camera.findViewById(R.id.iv_take_picture));
        Intent preview = null;
        for (int i = 0; i < 200 && preview == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            preview = shadowOf(camera).getNextStartedActivity();
        }
        assertNotNull(preview);
        return preview;
    }

    protected static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** The face component, as the app looks it up. */
    protected static FaceRecognInterface face() {
        return (FaceRecognInterface) ImplerControl.getInstance().getImpl(
                FaceConstants.FACERECORD_COMPONENT_NAME, FaceRecognInterface.FACERECORD_INTERFACE_NAME, null);
    }
}
