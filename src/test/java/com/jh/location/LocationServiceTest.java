package com.jh.location;

import static com.jh.testserver.LocalServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.jh.amapcomponent.AmapAppInit;
import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;
import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.component.getImpl.ImplerControl;
import com.jh.locationcomponentinterface.constants.NameConstans;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.interfac.ILocationInterface;
import com.jh.locationcomponentinterface.listener.JHLocationListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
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
 * The location component as the app looks it up (the web pages' location call): with the map key
 * that the map component's start-up fetched from the configuration service on this machine, a fix
 * from the network provider is named by the geocoder, handed to the listener once and kept as the
 * last location.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class, shadows = LocationServiceTest.PlacesGeocoder.class)
public class LocationServiceTest {
    private static HttpServer server;

    /** The platform geocoder of the test: every point lies in one district. */
    @Implements(Geocoder.class)
    public static class PlacesGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // The geocoder reports itself present, so the component can use it to name fixes.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, "北京市海淀区上地十街");
            address.setAdminArea("北京市");
            address.setLocality("北京市");
            address.setSubLocality("海淀区");
            return Collections.singletonList(address);
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // The configuration call gets two entries, and the component keeps the value keyed
        // GaoDeMapKey, not the first one. Every other path gets an empty list.
        server = LocalServer.start(8080, (path, body, headers) -> path.endsWith("/GetAppFunctionPeropty")
                ? "[{\"Key\":\"Other\",\"Value\":\"x\"},{\"Key\":\"GaoDeMapKey\",\"Value\":\"key-1\"}]" : "[]");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void aFixIsNamedHandedOnceToTheListenerAndKept() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppSystem.getInstance().setContext(app);
        new AmapAppInit().initApp(app, null);
        // The key is fetched asynchronously, so the test waits until the gaode preference in
        // gaode_sp is filled.
        await(() -> !app.getSharedPreferences("gaode_sp", Context.MODE_PRIVATE).getString("gaode", "").isEmpty());
        assertEquals("key-1", app.getSharedPreferences("gaode_sp", Context.MODE_PRIVATE).getString("gaode", ""));

        // Location permissions and an enabled network provider are set up before the listener is
        // registered and a fix is simulated.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        final List<String> heard = new ArrayList<>();
        ILocationInterface location = (ILocationInterface) ImplerControl.getInstance().getImpl(
                NameConstans.AMAP_LOCATION_COMPONENT_NAME, "ILocationInterface", null);
        location.registerListenerWithTime(app, 5, new JHLocationListener() {
            @Override
            public void onLocationChanged(LocationInfo info, boolean isFirst) {
                heard.add(info.getProvince() + "/" + info.getDistrict() + " " + info.getAddresses() + " "
                        + info.getLatitude() + "," + info.getLongitude());
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                heard.add("error " + errorCode);
            }

            @Override
            public void onComponentNotExisted() {
            }
        });
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(40.05);
        fix.setLongitude(116.30);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        // Naming a fix goes through the geocoder asynchronously, so the test waits for the first
        // report.
        await(() -> !heard.isEmpty());
        // A second fix at another latitude must reach neither the listener nor the last location.
        fix.setLatitude(41.0);
        shadowOf(manager).simulateLocation(fix);
        ShadowLooper.idleMainLooper();

        // Exactly one report. The longitude 116.30 prints as 116.3, and the addresses print as a
        // list.
        assertEquals(Collections.singletonList("北京市/海淀区 [北京市海淀区上地十街] 40.05,116.3"), heard);
        // The last latitude is a float, so it is compared within 0.0001.
        assertEquals(40.05f, LocationUtils.getInstance().getLastLatitude(), 0.0001f);
    }
}
