package com.jh.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** A permission request answers its listener: at once when held, after the system's answer otherwise. */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {
    private final StringBuilder answers = new StringBuilder();
    private final PermissionListener listener = new PermissionListener() {
        @Override
        public void onGranted() {
            answers.append("granted;");
        }

        @Override
        public void onDenied(List<String> permissions) {
            answers.append("denied ").append(permissions).append(';');
        }
    };

    @Test
    public void heldPermissionIsGrantedAtOnce() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        new PermissionManager(app).request(new PermissionOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA).build(), listener);

        assertEquals("granted;", answers.toString());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void missingPermissionIsAskedThroughThePermissionScreen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);

        JHPermission.getInstance(app).request(new PermissionOptions.Builder().setPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA).build(), listener);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionManager.PERMISSION_ACTIVITY, started.getComponent().getClassName());
        assertEquals("", answers.toString());

        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, started).create().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(2, asked.requestedPermissions.length);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        assertEquals("denied [" + Manifest.permission.CAMERA + "];", answers.toString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anInterruptedRequestIsDenied() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);

        PermissionManager manager = new PermissionManager(app);
        manager.request(new PermissionOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), listener);
        Activity screen = Robolectric.buildActivity(Activity.class).create().get();
        manager.checkRequestPermissionRationale(screen);
        // The system answers an interrupted dialog with empty arrays.
        manager.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, new String[0], new int[0]);

        assertEquals("denied [" + Manifest.permission.CAMERA + "];", answers.toString());
    }
}
