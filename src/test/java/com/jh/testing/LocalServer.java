package com.jh.testing;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's servers for a test, on the address that assets/ipfile.xml gives (127.0.0.1:8080):
 * each path answers with the JSON set for it (404 for any other) and keeps the last body it was
 * sent.
 */
public class LocalServer {
    private final HttpServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final Map<String, String> setCookies = new ConcurrentHashMap<>();
    private final Map<String, String> cookies = new ConcurrentHashMap<>();

    public LocalServer() throws IOException, InterruptedException {
        server = HttpServer.create();
        // Another test's server may still be closing the address: wait for it a while.
        for (int tries = 0; ; tries++) {
            try {
                server.bind(new InetSocketAddress("127.0.0.1", 8080), 0);
                break;
            } catch (BindException e) {
                if (tries == 300) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) {
                body.write(b);
            }
            bodies.put(path, body.toString("UTF-8"));
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            if (cookie != null) {
                cookies.put(path, cookie);
            }
            if (setCookies.containsKey(path)) {
                exchange.getResponseHeaders().add("Set-Cookie", setCookies.get(path));
            }
            String answer = answers.get(path);
            byte[] bytes = (answer == null ? "" : answer).getBytes("UTF-8");
            // Not kept alive: the app's shared connection pool would hand the connection to the next test's server.
            exchange.getResponseHeaders().set("Connection", "close");
            exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                exchange.getResponseBody().write(bytes);
            }
            exchange.close();
        });
        server.start();
    }

    public void answer(String path, String json) {
        answers.put(path, json);
    }

    /** The path answers with this cookie too. */
    public void setCookie(String path, String cookie) {
        setCookies.put(path, cookie);
    }

    /** The cookie that the last request to the path sent, null when none. */
    public String cookie(String path) {
        return cookies.get(path);
    }

    /** The last body sent to the path, null when nothing was. */
    public String body(String path) {
        return bodies.get(path);
    }

    public void stop() {
        server.stop(0);
    }
}
