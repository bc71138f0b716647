package com.jh.qgp.network.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.SharedPreferencesUtil;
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
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

/** GET and POST through the app's helpers (shared client, common headers) to a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class NetWorkHelpersTest {
    private HttpServer server;
    private String base;

    public static class Answer {
        String Query;
        String Body;
        boolean HasAppIdHeader;
    }

    @Before
    public void startServer() throws IOException {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        server = LocalServer.start(0, (path, body, headers) -> path.startsWith("/api")
                ? "{\"Query\":\"" + path.substring(path.indexOf('?') + 1) + "\",\"Body\":" + (body.isEmpty() ? "null" : "\"" + body.replace("\"", "'") + "\"")
                + ",\"HasAppIdHeader\":" + headers.containsKey("JH-AppId") + "}" : null);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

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
        assertEquals("shop=s1", result.answer.Query);
        assertTrue(result.answer.HasAppIdHeader);
    }

    @Test
    public void postSendsJsonAndAFailedStatusGoesToOnFailure() throws InterruptedException {
        Result ok = new Result();
        NetWorkPostHelper.getInstance().postJsonObject(base + "/api", Collections.singletonMap("Name", "shop")).enqueue(ok);
        ok.await();
        assertEquals(200, ok.code);
        assertEquals("{'Name':'shop'}", ok.answer.Body);

        Result failed = new Result();
        NetWorkPostHelper.getInstance().postJsonObject(base + "/broken", null).enqueue(failed);
        failed.await();
        assertEquals(500, failed.code);
        assertNull(failed.answer);
    }

    /** A 401 for a logged-in user refreshes the token (at the address ipfile.xml names) and sends the request again. */
    @Test
    public void a401IsSentAgainAfterTheTokenIsRefreshed() throws Exception {
        SharedPreferencesUtil.getInstance().saveSession("{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"user-1\"}}");
        AtomicInteger calls = new AtomicInteger();
        HttpServer tokens = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        tokens.createContext("/", exchange -> {
            boolean first = exchange.getRequestURI().getPath().equals("/api") && calls.getAndIncrement() == 0;
            byte[] reply = "{\"IsSuccess\":true,\"Token\":\"new\",\"TokenExpireTime\":\"2030-01-01T00:00:00Z\",\"Body\":\"again\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(first ? 401 : 200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        tokens.start();
        try {
            Result result = new Result();
            NetWorkPostHelper.getInstance().postJsonObject("http://127.0.0.1:8080/api", null).enqueue(result);
            result.await();
            assertEquals(200, result.code);
            assertEquals("again", result.answer.Body);
            assertEquals(2, calls.get());
        } finally {
            tokens.stop(0);
        }
    }
}
