package com.jh.intelligentcommunicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.intelligentcommunicate.activitys.IntelligentAddMemberActivity;
import com.jh.intelligentcommunicate.activitys.IntelligentMemberManagerActivity;
import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Registering a member card for the store on the shop service on this machine (ipfile.xml: ShopGoodsAddress). */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class AddMemberTest {
    private static HttpServer server;
    /**
     * Volatile because the server thread writes it and the test thread reads it. It stays null
     * until a registration request arrives.
     */
    private static volatile String registered;

    @BeforeClass
    public static void startServer() throws Exception {
        // The class stops this server afterwards, so the next class can bind port 8080 again.
        server = LocalServer.start(8080, (path, body, headers) -> {
            if (path.endsWith("/oap/api/ValueCardManage")) {
                registered = body;
            }
            // Every other path gets an empty JSON object.
            return "{}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void aNewMemberIsRegisteredForTheStoreAndTheFormEmpties() throws InterruptedException {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        IntelligentMemberManagerActivity manager = Robolectric.buildActivity(IntelligentMemberManagerActivity.class).setup().get();
        manager.findViewById(R.id.intelligent_ll_add_member).performClick();
        Intent next = shadowOf(manager).getNextStartedActivity();
        IntelligentAddMemberActivity add = Robolectric.buildActivity(IntelligentAddMemberActivity.class, next).setup().get();
        EditText phone = add.findViewById(R.id.intelligent_et_phone_num);
        ((EditText) add.findViewById(R.id.intelligent_et_name)).setText("王五");
        // Ten digits, one short of the number used below. Confirming with it must send nothing, so
        // registered is still null.
        phone.setText("1380000000");
        add.findViewById(R.id.intelligent_tv_confirm).performClick();
        assertNull(registered);

        phone.setText("13800000003");
        // After this tap the request must carry gender 1.
        add.findViewById(R.id.intelligent_rb_girl).performClick();
        add.findViewById(R.id.intelligent_tv_confirm).performClick();
        // The form empties only after the reply. Waiting for the empty phone field also means the
        // request body has been recorded.
        LocalServer.await(() -> phone.getText().length() == 0);
        assertTrue(registered.contains("\"phoneNumber\":\"13800000003\""));
        assertTrue(registered.contains("\"gender\":1"));
        assertEquals("", phone.getText().toString());
    }
}
