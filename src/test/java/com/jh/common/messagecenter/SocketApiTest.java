package com.jh.common.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.jh.common.app.application.AppSystem;
import com.jh.common.app.application.JHApplication;
import com.jh.common.application.PublicApplication;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.common.messagecenter.protocal.SocketApi;
import com.jh.intelligentcommunicate.database.CommunicateMesOperate;
import com.jh.intelligentcommunicate.message.MessageDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

/** The message center connects to the socket server that the settings name (on 127.0.0.1), registers, and delivers a pushed notice;
 * a password packet is kept and not handed on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class SocketApiTest {

    private static Map<String, String> read(DataInputStream in) throws Exception {
        Map<String, String> packet = new HashMap<>();
        for (int n = in.readInt(); n > 0; n--) {
            String name = in.readUTF();
            byte[] value = new byte[in.readInt()];
            in.readFully(value);
            packet.put(name, new String(value, "gbk"));
        }
        return packet;
    }

    private static void write(DataOutputStream out, String... commands) throws Exception {
        out.writeInt(commands.length / 2);
        for (int i = 0; i < commands.length; i += 2) {
            byte[] value = commands[i + 1].getBytes(commands[i].equals("msg") ? "gbk" : "UTF-8");
            out.writeUTF(commands[i]);
            out.writeInt(value.length);
            out.write(value);
        }
        out.flush();
    }

    @Test
    public void aPushedNoticeReachesItsComponentAfterRegistration() throws Exception {
        JHApplication app = (JHApplication) RuntimeEnvironment.getApplication();
        app.defaultProcess = true;
        AppSystem.getInstance().setContext(app);
        SharedPreferencesUtil.getInstance().saveSession(
                "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"u1\",\"SessionID\":\"s\"}}");
        CommunicateMesOperate.getInstance(app).deleteAll();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // the message server where the shipped settings put it (ipfile.xml's MessageAddress, appId.xml's socketport)
        try (ServerSocket server = new ServerSocket(AppSystem.getInstance().getSocketport(), 1, InetAddress.getByName("127.0.0.1"))) {
            server.setSoTimeout(20000);
            SocketApi.getInstance(app).initSocket("app1", "u1");

            try (Socket client = server.accept()) {
                client.setSoTimeout(20000);
                DataInputStream in = new DataInputStream(client.getInputStream());
                DataOutputStream out = new DataOutputStream(client.getOutputStream());
                Map<String, String> register = read(in);
                assertEquals("REGISTER_CLIENT", register.get("cmd"));
                assertEquals("u1", register.get("userid"));
                assertEquals("app1", register.get("appid"));

                write(out, "xns", "XNS_ROUTER", "cmd", "REGISTER_CLIENT", "ret", "1");
                Map<String, String> device = read(in);
                assertEquals("PHONE_TYPE", device.get("cmd"));
                assertEquals("u1", device.get("userid"));

                write(out, "xns", "XNS_CHAT_MSG", "cmd", "PUSH_MSG", "ret", "0", "msgtype", "BUSI_MSG",
                        "appid", "app1", "msgid", "m1", "ProductType", "17", "ProductSecondType", "1",
                        "msg", "{\"releaseId\":\"r1\",\"title\":\"停水通知\",\"tip\":\"t\",\"content\":\"明天停水\"}");

                MessageDTO notice = null;
                for (int i = 0; i < 100 && notice == null; i++) {
                    Thread.sleep(100);
                    ShadowLooper.idleMainLooper();
                    notice = CommunicateMesOperate.getInstance(app).getMsgLastDto();
                }
                assertNotNull(notice);
                assertEquals("停水通知", notice.getTitle());
                assertEquals("明天停水", notice.getContent());
                // The packet's record stays in the app's own folder, not on storage that other apps read.
                assertTrue(new File(app.getFilesDir(), "socketinfos.txt").exists());
                assertFalse(new File(app.getExternalFilesDir(null), "socketinfos.txt").exists());

                // A password packet is kept for the app and handed to no component.
                write(out, "xns", "XNS_CHAT_MSG", "cmd", "GET_PASSWORD", "msgid", "m2", "msg", "secret-1");
                for (int i = 0; i < 100 && !"secret-1".equals(SharedPreferencesUtil.getInstance().getSocketData()); i++) {
                    Thread.sleep(100);
                }
                assertEquals("secret-1", SharedPreferencesUtil.getInstance().getSocketData());
                assertEquals("停水通知", CommunicateMesOperate.getInstance(app).getMsgLastDto().getTitle());
            }
        }
    }
}
