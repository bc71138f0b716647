package com.jh.jhtool.netwok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.jh.common.app.application.AppSystem;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.network.netconent.JHHttpsClient;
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

/** A request through HttpRequestUtils to a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestUtilsTest {
    private HttpServer server;
    private String base;

    public static class Echo {
        String Name;
    }

    @Before
    public void startServer() throws IOException {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        server = LocalServer.start(0, (path, body, headers) -> path.equals("/echo") ? body
                : path.equals("/type") ? headers.getFirst("Content-Type") : null);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static class Result<T> implements ICallBack<T> {
        volatile boolean done;
        T value;
        String error;
        boolean netError;

        @Override
        public void success(T result) {
            value = result;
            done = true;
        }

        @Override
        public void fail(String error, boolean isNetError) {
            this.error = error;
            netError = isNetError;
            done = true;
        }

        Result<T> await() throws InterruptedException {
            for (int i = 0; i < 500 && !done; i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            return this;
        }
    }

    @Test
    public void postsTheRequestAsJsonAndParsesTheAnswer() throws Exception {
        Echo request = new Echo();
        request.Name = "store";
        Result<Echo> result = new Result<Echo>();
        HttpRequestUtils.postHttpData(request, base + "/echo", result, Echo.class);
        assertEquals("store", result.await().value.Name);
        assertNull(result.error);
    }

    @Test
    public void postsInTheDataFormatOfTheSetting() throws Exception {
        JHRequestSettingParam setting = new JHRequestSettingParam();
        setting.setDataFormat(JHHttpsClient.DATAFORMAT.WWW);
        Result<String> result = new Result<String>();
        HttpRequestUtils.postHttpData("a=1", setting, base + "/type", result, String.class);
        assertTrue(result.await().value, result.value.startsWith("application/x-www-form-urlencoded"));
    }

    @Test
    public void aServerErrorReachesFail() throws Exception {
        Result<String> result = new Result<String>();
        CommonHttpTask task = HttpRequestUtils.postHttpData("{}", base + "/broken", result, String.class);
        result.await();
        assertNull(result.value);
        assertFalse(result.netError);
        assertEquals(500, task.getCode());
    }

    @Test
    public void withoutANetworkFailsAsANetworkError() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        Result<String> result = new Result<String>();
        HttpRequestUtils.getHttpData(base + "/echo", result, String.class);
        assertTrue(result.await().netError);
        assertNull(result.value);
    }
}
