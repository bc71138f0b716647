package com.jh.common.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Downloads from a server on 127.0.0.1: the file is written and the listener hears the result. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private static final String BODY = "picture bytes";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 picks a free port. Any path but /a.png gets null, which the second test expects
        // to come back as a server error.
        server = LocalServer.start(0, (path, body, headers) -> path.equals("/a.png") ? BODY : null);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Keeps the last sizes and the outcome reported by the download. The fields are read after
     * await returns.
     */
    static class Result implements DownloadListener {
        float allSize;
        float downloaded;
        String successPath;
        Exception failure;

        @Override
        public void setDownAllSize(float allSize) {
            this.allSize = allSize;
        }

        @Override
        public void setDownloadedSize(float downloadedSize) {
            this.downloaded = downloadedSize;
        }

        @Override
        public void success(String url, String localPath) {
            successPath = localPath;
        }

        @Override
        public void failed(String url, Exception e) {
            failure = e;
        }

        /**
         * Idles the main looper between sleeps so that callbacks posted there are delivered.
         * Returns on success, on failure, or after 10 s; after a timeout, both result fields are
         * still null.
         */
        void await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (successPath == null && failure == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
    }

    @Test
    public void downloadWritesTheFileAndReportsSuccess() throws Exception {
        // The "dir" folder does not exist yet, so the download has to create it.
        String path = new File(folder.getRoot(), "dir/a.png").getAbsolutePath();
        Result result = new Result();

        DownloadService.newDownLoadQueue(2).executeDownloadTask(base + "/a.png", path, result);
        result.await();

        assertEquals(path, result.successPath);
        assertEquals(BODY, new String(Files.readAllBytes(new File(path).toPath())));
        // BODY is 13 ASCII characters, so its length is also its byte count. Both reported sizes
        // must be exactly 13.0.
        assertEquals(BODY.length(), result.allSize, 0);
        assertEquals(BODY.length(), result.downloaded, 0);
    }

    @Test
    public void serverErrorReportsFailureAndWritesNothing() throws Exception {
        String path = new File(folder.getRoot(), "missing.png").getAbsolutePath();
        Result result = new Result();

        // This test goes through getInstance and the advance task, while the first test uses a
        // queue of 2.
        DownloadService.getInstance().executeAdvanceDownloadTask(base + "/missing.png", path, result);
        result.await();

        assertTrue(result.failure != null);
        assertEquals(null, result.successPath);
        // A failed download leaves no file behind at the target path.
        assertFalse(new File(path).exists());
    }
}
