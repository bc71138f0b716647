package com.jh.qgp.network.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jh.common.app.application.AppSystem;
import com.jh.qgp.network.okhttp.response.GsonResponseHandler;
import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Collections;

/** GET and POST through the app's helpers (shared client, common headers) to a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class NetWorkHelpersTest {
    private HttpServer server;
    private String base;

    /**
     * Field names match the JSON keys the server writes, as Gson maps by name.
     */
    public static class Answer {
        String Query;
        String Body;
        boolean HasAppIdHeader;
    }

    @Before
    public void startServer() throws IOException {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port, read back below. The handler echoes the query,
        // the body with double quotes turned to single, and whether JH-AppId came. Paths outside
        // /api get null, which the failure case relies on.
        server = LocalServer.start(0, (path, body, headers) -> path.startsWith("/api")
                ? "{\"Query\":\"" + path.substring(path.indexOf('?') + 1) + "\",\"Body\":" + (body.isEmpty() ? "null" : "\"" + body.replace("\"", "'") + "\"")
                + ",\"HasAppIdHeader\":" + headers.containsKey("JH-AppId") + "}" : null);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Keeps the status and either the parsed answer or the error. done is volatile because it is
     * written by the callback and read by the polling loop.
     */
    private static class Result extends GsonResponseHandler<Answer> {
        volatile boolean done;
        Answer answer;
        int code;
        String error;

        @Override
        public void onSuccess(int statusCode, Answer response) {
            code = statusCode;
            answer = response;
            done = true;
        }

        @Override
        public void onFailure(int statusCode, String errorMsg) {
            code = statusCode;
            error = errorMsg;
            done = true;
        }

        /**
         * Polls for at most 5 seconds (500 × 10 ms), idling the main looper each round so
         * callbacks posted to it run. It returns even if nothing came, leaving code 0.
         */
        Result await() throws InterruptedException {
            for (int i = 0; i < 500 && !done; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            return this;
        }
    }

    @Test
    public void getSendsParamsAndCommonHeaders() throws InterruptedException {
        Result result = new Result();
        NetWorkGetHelper.getInstance().getJsonObject(base + "/api", Collections.singletonMap("shop", "s1")).enqueue(result);
        result.await();
        assertEquals(200, result.code);
        // The map's single entry is sent as the query string.
        assertEquals("shop=s1", result.answer.Query);
        assertTrue(result.answer.HasAppIdHeader);
    }

    @Test
    public void postSendsJsonAndAFailedStatusGoesToOnFailure() throws InterruptedException {
        Result ok = new Result();
        NetWorkPostHelper.getInstance().postJsonObject(base + "/api", Collections.singletonMap("Name", "shop")).enqueue(ok);
        ok.await();
        assertEquals(200, ok.code);
        // The map goes out as a JSON body; the echo turns its quotes single.
        assertEquals("{'Name':'shop'}", ok.answer.Body);

        Result failed = new Result();
        // A null map still sends. The path outside /api makes the server fail, so onFailure gets
        // 500 and no answer is parsed.
        NetWorkPostHelper.getInstance().postJsonObject(base + "/broken", null).enqueue(failed);
        failed.await();
        assertEquals(500, failed.code);
        assertNull(failed.answer);
    }
}
