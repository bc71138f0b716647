package com.jh.testing;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's servers for a test, on the address that assets/ipfile.xml gives (127.0.0.1:8080), served by
 * com.jh.testserver.LocalServer: each path answers with the JSON set for it (500 for any other) and keeps
 * the last body it was sent.
 */
public class LocalServer implements com.jh.testserver.LocalServer.Answer {
    private final HttpServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    /**
     * Set-Cookie values to send, by path.
     */
    private final Map<String, String> setCookies = new ConcurrentHashMap<>();
    /**
     * The Cookie headers received, by path.
     */
    private final Map<String, String> cookies = new ConcurrentHashMap<>();

    public LocalServer() throws IOException {
        server = com.jh.testserver.LocalServer.start(8080, this);
    }

    /** As the server reads it: "//api/a" is the path "/a" of the host "api". */
    private static String path(String pathAndQuery) {
        return URI.create(pathAndQuery).getPath();
    }

    @Override
    public String answer(String pathAndQuery, String body, Headers headers) {
        // Keys are paths without the query, so requests differing only in parameters share one
        // answer and one body.
        String path = path(pathAndQuery);
        bodies.put(path, body);
        String cookie = headers.getFirst("Cookie");
        if (cookie != null) {
            cookies.put(path, cookie);
        }
        // Null for a path with no answer, which the server sends as a 500.
        return answers.get(path);
    }

    @Override
    public void reply(String pathAndQuery, Headers replyHeaders) {
        String cookie = setCookies.get(path(pathAndQuery));
        if (cookie != null) {
            replyHeaders.add("Set-Cookie", cookie);
        }
    }

    /**
     * Replaces any earlier answer for the path; give the path without its query.
     */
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
