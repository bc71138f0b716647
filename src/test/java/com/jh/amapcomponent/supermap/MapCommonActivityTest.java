package com.jh.amapcomponent.supermap;

import static com.jh.testserver.LocalServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jh.amapcomponent.supermap.mode.MapCommonStartParm;
import com.jh.amapcomponent.supermap.ui.MapCommonActivity;
import com.jh.amapcomponent.supermap.ui.MapCommonFragment;
import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.common.login.LoginActivity;
import com.jh.templateinterface.menu.clickbinder.SonMenuClickHandler;
import com.jh.templateinterface.model.SonMenuItem;
import com.jh.testserver.LocalServer;
import com.pelmedor.commonlib.amapcomponent.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A home page entry of the super map (component MapCommonConfigComponent1) opens the map as a
 * screen once the map service says the category needs no login; one that needs it opens the login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class, qualifiers = "w400dp-h800dp")
public class MapCommonActivityTest {
    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Starts a map service answering the login check with needsLogin, then clicks the entry from a
     * bare home screen and returns the screen it asked to start.
     */
    private Intent click(boolean needsLogin) throws Exception {
        // Any other path gets "{}".
        server = LocalServer.start(8080, (path, body, headers) -> path.endsWith("/api/MapConfig/GetIsNeedLogin")
                ? "{\"IsSuccess\":true,\"Content\":" + needsLogin + "}" : "{}");
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SonMenuItem item = new SonMenuItem();
        item.setComponentId("MapCommonConfigComponent1");
        item.setEvent("JhItemId:c1");
        item.setName("门店地图");
        item.setMethod("viewActivity");
        new SonMenuClickHandler().click(home, item);
        // The screen starts only after the login check comes back, so wait for it rather than read
        // it at once.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The category id c1 is the part of the item's event after "JhItemId:".
        assertTrue(LocalServer.requests.get("/api/MapConfig/GetIsNeedLogin").contains("\"MapCategoryId\":\"c1\""));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void theEntryOpensTheCategorysMapOrTheLoginFirst() throws Exception {
        Intent intent = click(false);
        // The map screen built from the captured intent holds its fragment, and the fragment's
        // arguments hold the start parameter.
        MapCommonActivity screen = Robolectric.buildActivity(MapCommonActivity.class, intent).setup().get();
        MapCommonFragment map = (MapCommonFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        MapCommonStartParm parm = (MapCommonStartParm) map.getArguments().getSerializable("MapCommonParameter");
        assertEquals("c1", parm.getCategoryId());
        assertEquals("门店地图", parm.getMenuName());
        // Both clicks bind port 8080, so the first server must stop before the second click starts
        // another.
        server.stop(0);

        assertEquals(LoginActivity.class.getName(), click(true).getComponent().getClassName());
    }
}
