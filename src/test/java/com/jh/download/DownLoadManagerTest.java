package com.jh.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jh.download.dbcontrol.bean.SQLDownLoadInfo;
import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** A file task added through the download service is fetched from 127.0.0.1, reported and leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class DownLoadManagerTest {
    private static final String BODY = "report pdf";
    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.start(0, (path, body, headers) -> path.equals("/report.pdf") ? BODY : null);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/report.pdf";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void addedTaskDownloadsAndIsReported() throws Exception {
        Robolectric.buildService(DownLoadService.class).create();
        DownLoadManager manager = DownLoadService.getDownLoadManager();
        StringBuilder events = new StringBuilder();
        SQLDownLoadInfo[] done = new SQLDownLoadInfo[1];
        manager.setAllTaskListener(new DownLoadListener() {
            @Override
            public void onStart(SQLDownLoadInfo sqlDown) {
                events.append("start ");
            }

            @Override
            public void onSuccess(SQLDownLoadInfo sqlDown) {
                events.append("success");
                done[0] = sqlDown;
            }

            @Override
            public void onStop(SQLDownLoadInfo sqlDown, boolean isFinish) {
                events.append("stop ");
            }

            @Override
            public void onProgress(SQLDownLoadInfo sqlDown, boolean isFinish) {
            }

            @Override
            public void onError(SQLDownLoadInfo sqlDown) {
                events.append("error ");
            }
        });
        manager.changeUser("democorp");
        manager.setSupportBreakpoint(true);

        manager.addTask("t1", url, "report.pdf");
        assertEquals(1, manager.getAllTask().size());
        assertTrue(manager.getAllTask().get(0).isOnDownloading());
        long end = System.currentTimeMillis() + 10000;
        while (done[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals("start success", events.toString());
        assertEquals(BODY.length(), done[0].getFileSize());
        assertEquals(BODY, new String(Files.readAllBytes(new File(done[0].getFilePath()).toPath())));
        assertEquals(0, manager.getAllTask().size());
    }
}
