package com.jh.amapcomponent;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.BooleanSupplier;

/**
 * The map tests' server on 127.0.0.1:8080 (every address of ipfile.xml): it keeps the bodies
 * posted to each path and answers with what the test's function gives for the path and body.
 */
public class MapTestServer {
    public final Map<String, String> requests = new ConcurrentHashMap<>();
    private final HttpServer server;

    public MapTestServer(BiFunction<String, String, String> replies) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) {
                body.write(b);
            }
            String path = exchange.getRequestURI().getPath();
            requests.merge(path, body.toString("UTF-8"), (a, b) -> a + "\n" + b);
            byte[] bytes = replies.apply(path, body.toString("UTF-8")).getBytes("UTF-8");
            exchange.getResponseHeaders().add("Connection", "close");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
