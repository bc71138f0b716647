package com.jh.amaplocationcomponent.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.jh.common.app.application.AppSystem;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.listener.JHLocationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * High-accuracy location: the fix comes from the platform's location providers (GPS first), the
 * place's name from its geocoder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HighAccuracyLocationTest.PlacesGeocoder.class)
public class HighAccuracyLocationTest {

    /** The platform geocoder of the test: it names every point with the addresses a test gives it. */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        static List<Address> addresses = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    static class Answers implements JHLocationListener {
        final List<String> got = new ArrayList<>();

        @Override
        public void onLocationChanged(LocationInfo info, boolean isFirst) {
            got.add(info.getProvince() + "/" + info.getCity() + "/" + info.getDistrict() + " "
                    + info.getAddresses() + " " + info.getLatitude() + "," + info.getLongitude());
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            got.add("error " + errorCode + " " + errorMsg);
        }

        @Override
        public void onComponentNotExisted() {
        }
    }

    private static void waitFor(Answers answers) throws InterruptedException {
        for (int i = 0; i < 100 && answers.got.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** The device's GPS reports a fix in Beijing. */
    private static void simulateFix(LocationManager manager) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.908);
        fix.setLongitude(116.397);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    @Test
    public void aFixIsNamedByTheGeocoderAndWithoutPermissionTheListenerHearsAnError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSystem.getInstance().setContext(app);
        Answers denied = new Answers();
        HighAccuracyLocationUtils.getInstance().registerListener(app, denied);
        waitFor(denied);
        assertEquals(Collections.singletonList("error -1 定位权限"), denied.got);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "北京市东城区东长安街");
        address.setAdminArea("北京市");
        address.setLocality("北京市");
        address.setSubLocality("东城区");
        PlacesGeocoder.addresses = Collections.singletonList(address);

        Answers located = new Answers();
        HighAccuracyLocationUtils.getInstance().registerListener(app, located);
        simulateFix(manager);
        waitFor(located);
        assertEquals(Collections.singletonList("北京市/北京市/东城区 [北京市东城区东长安街] 39.908,116.397"), located.got);
    }

    /** A listener given up while its location runs does not keep the next request from locating. */
    @Test
    public void aRequestGivenUpWhileLocatingLeavesTheNextOneToLocate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSystem.getInstance().setContext(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "北京市东城区东长安街");
        PlacesGeocoder.addresses = Collections.singletonList(address);

        Answers left = new Answers();
        HighAccuracyLocationUtils.getInstance().registerListener(app, left);
        HighAccuracyLocationUtils.getInstance().unregisterListener(left);
        Answers next = new Answers();
        HighAccuracyLocationUtils.getInstance().registerListener(app, next);
        simulateFix(manager);
        waitFor(next);
        assertEquals(1, next.got.size());
        assertTrue(next.got.get(0), next.got.get(0).contains("[北京市东城区东长安街] 39.908,116.397"));
    }
}
