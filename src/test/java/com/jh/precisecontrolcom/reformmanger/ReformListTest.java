package com.jh.precisecontrolcom.reformmanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.reformmanger.activity.ReformMangerActivity;
import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The reform management screen lists the stores still to reform, from the reform service on this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class ReformListTest {
    private static HttpServer server;
    private static String request;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start(8080, (path, body, headers) -> {
            if (!path.endsWith("/api/TaskRectification/Search")) {
                return "{}";
            }
            request = body;
            return "{\"IsSuccess\":true,\"Content\":{\"Contents\":[{\"StoreName\":\"好味餐馆\",\"RectificationNum\":2,"
                    + "\"BusinessType\":\"食品安全\",\"ExpirationDay\":3,\"TaskDetailId\":\"t1\",\"StoreId\":\"s1\"}]}}";
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Test
    public void theStoresToReformAreListedWithHowOftenTheyReformed() throws InterruptedException {
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.getInstance().saveSession(
                "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"u1\",\"SessionID\":\"s\"}}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ReformMangerActivity.startActivity(from, false, "");
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        ReformMangerActivity activity = Robolectric.buildActivity(ReformMangerActivity.class, intent).setup().get();

        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.rcy_reform_task);
        for (int i = 0; i < 250 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(request != null && request.contains("\"PageIndex\":1"));
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("好味餐馆（二次整改）", ((TextView) row.findViewById(R.id.tv_reform_task_name)).getText().toString());
    }
}
