package com.jh.testserver;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/**
 * A server on 127.0.0.1 for the tests: each request's answer comes from the test; none is a 500.
 * It keeps the bodies sent to each path. With it, waiting for the app to show the answers, and the
 * first row of a list.
 */
public final class LocalServer {
    /** The bodies sent to each path (its query left out) since the server started, one a line. */
    public static final Map<String, String> requests = new ConcurrentHashMap<>();

    /**
     * Gives the body for a request; null makes a 500 with no body.
     */
    public interface Answer {
        String answer(String pathAndQuery, String body, Headers headers);

        /** Headers that the answer carries besides Connection: close: none unless an answer adds them. */
        default void reply(String pathAndQuery, Headers replyHeaders) {
        }
    }

    private LocalServer() {
    }

    /** Waits up to a minute for the port, which other test runs on this machine may hold for a while. */
    private static HttpServer bind(int port) throws IOException {
        // 600 rounds of 100 ms make a minute. An interrupt ends the wait with the bind failure.
        for (int i = 0; ; i++) {
            try {
                return HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (BindException e) {
                if (i == 600) {
                    throw e;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException interrupted) {
                    throw e;
                }
            }
        }
    }

    /** Port 0 takes any free port; the base address is "http://127.0.0.1:" + getAddress().getPort(). */
    public static HttpServer start(int port, Answer answer) throws IOException {
        HttpServer server = bind(port);
        // The map is static, so it is cleared on every start and holds only this server's
        // requests.
        requests.clear();
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) {
                body.write(b);
            }
            // A second body for one path is joined with a newline: "a", then "b", gives "a\nb".
            requests.merge(exchange.getRequestURI().getPath(), body.toString("UTF-8"), (a, b) -> a + "\n" + b);
            String reply = answer.answer(exchange.getRequestURI().toString(), body.toString("UTF-8"), exchange.getRequestHeaders());
            byte[] bytes = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
            // Headers added here go out only because this comes before sendResponseHeaders.
            answer.reply(exchange.getRequestURI().toString(), exchange.getResponseHeaders());
            // Asks the client not to reuse the connection.
            exchange.getResponseHeaders().set("Connection", "close");
            // -1 sends no body; a length of 0 would mean a chunked body.
            exchange.sendResponseHeaders(reply == null ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Runs the main looper until done holds, or five seconds have passed. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms make five seconds. A timeout neither fails nor idles once more,
        // unlike ScreenTest.await.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Lays the list out on a 1080 x 1920 screen and gives its first row. */
    public static View firstRow(RecyclerView list) {
        return row(list, 0);
    }

    public static View row(RecyclerView list, int position) {
        // Laid out by hand because rows exist only after layout. A row beyond the 1920 px screen
        // gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps a row of the list with a finger (for the lists whose rows answer touches, not clicks). */
    public static void tap(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down, then up 50 ms later at the row's centre in the list's coordinates.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click that the touch posted.
        ShadowLooper.idleMainLooper();
    }
}
