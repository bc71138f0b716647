package com.jh.qgp.network.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jh.qgp.network.okhttp.response.GsonResponseHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;

import okhttp3.OkHttpClient;

/** A JSON post through the smart e-commerce builders to a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class GsonResponseHandlerTest {
    private HttpServer server;
    private String base;

    public static class Answer {
        String Name;
    }

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) {
                body.write(b);
            }
            byte[] answer = body.toByteArray();
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/echo") ? 200 : 500, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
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

    private Result post(String path) throws InterruptedException {
        Result result = new Result();
        new SmartOkHttpUtils(new OkHttpClient()).post().url(base + path).jsonParams("{\"Name\":\"shop\"}")
                .addHeader("JH-AppId", "app").enqueue(result);
        return result.await();
    }

    @Test
    public void aSuccessfulAnswerIsReadAsJson() throws InterruptedException {
        Result result = post("/echo");
        assertEquals(200, result.code);
        assertEquals("shop", result.answer.Name);
        assertNull(result.error);
    }

    @Test
    public void aFailedStatusGoesToOnFailure() throws InterruptedException {
        Result result = post("/broken");
        assertEquals(500, result.code);
        assertNull(result.answer);
    }
}
