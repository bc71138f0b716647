package com.jh.amapcomponent.supermap;

import static com.jh.amapcomponent.supermap.MapCommonFragmentTest.markers;
import static com.jh.testserver.LocalServer.await;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.jh.common.application.PublicApplication;
import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A category's map that comes without layout settings still opens and shows its places. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class, qualifiers = "w400dp-h800dp")
public class MapCommonNoLayoutTest {
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(8080, (path, body, headers) -> path.endsWith("/api/MapConfig/V2/GetMapList")
                ? "{\"IsSuccess\":true,\"Content\":{\"MapInfoList\":[{\"Id\":\"m1\",\"Name\":\"门店地图\",\"IsDefault\":1,"
                        + "\"MapTemplateId\":\"t1\",\"MapDataTypeInfoList\":[{\"MapDataType\":1}]}]}}"
                : MapCommonFragmentTest.answer(path, body));
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void aMapWithoutLayoutSettingsShowsItsPlaces() throws InterruptedException {
        Fragment fragment = MapCommonFragmentTest.openMap();
        await(() -> markers(fragment).size() == 2);
        assertEquals("[s1@@0, s2@@1]", markers(fragment).toString());
    }
}
