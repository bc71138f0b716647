package com.jh.common.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jh.common.app.application.AppSystem;
import com.jh.common.app.application.JHApplication;
import com.jh.common.application.PublicApplication;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.common.messagecenter.protocal.SocketApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

/** The guard (which the app's start-up starts) keeps the message service running, and that service signs the user in to the message center. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class GuardServiceTest {

    @Test
    public void theGuardStartsTheMessageServiceWhichConnectsToTheMessageCenter() throws Exception {
        JHApplication app = (JHApplication) RuntimeEnvironment.getApplication();
        // Set before the guard is created, together with AppSystem's context.
        app.defaultProcess = true;
        AppSystem.getInstance().setContext(app);
        // The saved session supplies the LoginUserID "u1" that the register packet must carry.
        SharedPreferencesUtil.getInstance().saveSession(
                "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"u1\",\"SessionID\":\"s\"}}");

        // Port 0 lets the system pick a free port, bound to loopback with a backlog of one. The
        // chosen port is handed to SocketApi below.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // accept() gives up after 20 s with SocketTimeoutException, so a service that never
            // connects fails the test instead of hanging it.
            server.setSoTimeout(20000);
            SocketApi.getInstance(app).setMessageCenterIp("127.0.0.1");
            SocketApi.getInstance(app).setMessageCenterPort(server.getLocalPort());

            Robolectric.buildService(GuardService.class).create();
            Intent message = null;
            // Polls up to 100 × 50 ms = 5 s. Each call takes a service off the queue, so other
            // services the guard starts are passed over.
            for (int i = 0; i < 100 && message == null; i++) {
                Thread.sleep(50);
                Intent started = shadowOf(app).getNextStartedService();
                if (started != null && MessageReceiverService.class.getName().equals(started.getComponent().getClassName())) {
                    message = started;
                }
            }
            assertNotNull(message);
            // Robolectric does not run started services, so the captured intent is used to create
            // the service here.
            Robolectric.buildService(MessageReceiverService.class, message).create();

            try (Socket client = server.accept()) {
                client.setSoTimeout(20000);
                DataInputStream in = new DataInputStream(client.getInputStream());
                Map<String, String> register = new HashMap<>();
                // The packet layout is an int field count, then for each field a writeUTF name and
                // an int-length byte value. The values here are ASCII, so UTF-8 reads them the
                // same as GBK.
                for (int n = in.readInt(); n > 0; n--) {
                    String name = in.readUTF();
                    byte[] value = new byte[in.readInt()];
                    in.readFully(value);
                    register.put(name, new String(value, "UTF-8"));
                }
                assertEquals("REGISTER_CLIENT", register.get("cmd"));
                assertEquals("u1", register.get("userid"));
            }
        }
    }
}
