package com.jh.common.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.common.collect.db.CollectDBHelper;
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;
import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The collect service sends the stored actions to the behaviour server (127.0.0.1:8080 of assets/ipfile.xml) and drops them once taken. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class CollectServiceTest {

    @Test
    public void storedActionsAreSentAndThenDropped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppSystem.getInstance().setContext(app);
        CollectLocationDto dto = new CollectLocationDto();
        dto.setSys_name("module_wode");
        dto.setService_type("page_guanyu");
        dto.setOper_type("onload_page");
        JHCollectUtils.collectData(dto);
        // Without this, getLocationInfo hands out nothing and no request is made.
        CollectDBHelper.getInstance(app).setDataUploadState(true);

        final List<String> received = new ArrayList<>();
        // The port is fixed at 8080 because the behaviour server address comes from
        // assets/ipfile.xml.
        HttpServer server = LocalServer.start(8080, (path, body, headers) -> {
            received.add(path + " " + body);
            return "{}";
        });
        try {
            CollectService.startCollectService(app, CollectDBHelper.UploadInfoType.location);
            // Starting the collect service may start other services first. Skip intents until the
            // one for CollectService. If none is found, started is null and the loop throws.
            Intent started;
            do {
                started = shadowOf(app).getNextStartedService();
            } while (!CollectService.class.getName().equals(started.getComponent().getClassName()));
            // Robolectric only records started services, so the test creates the service and
            // delivers the start command itself.
            Robolectric.buildService(CollectService.class, started).create().startCommand(0, 1);
            // The upload runs off the test thread. Wait up to 100 x 50 ms = 5 s for the store to
            // empty.
            for (int i = 0; i < 100 && CollectDBHelper.getInstance(app).getLocationInfo().size() > 0; i++) {
                Thread.sleep(50);
            }
        } finally {
            // Stopped in finally so port 8080 is freed even when the wait throws.
            server.stop(0);
        }

        // The single stored action goes out in exactly one request.
        assertEquals(1, received.size());
        assertTrue(received.get(0), received.get(0).contains("/UpLoadBehaviourInfo {\"list\":[{"));
        assertTrue(received.get(0), received.get(0).contains("onload_page"));
        assertEquals(0, CollectDBHelper.getInstance(app).getLocationInfo().size());
    }
}
