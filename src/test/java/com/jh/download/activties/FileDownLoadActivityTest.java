package com.jh.download.activties;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jh.common.application.PublicApplication;
import com.jh.download.DownLoadService;
import com.pelmedor.commonlib.comupload.R;
import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The export history: a file downloaded from 127.0.0.1 is listed under the downloaded tab; the other tab shows the running ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class FileDownLoadActivityTest {

    @Test
    public void aFinishedDownloadIsListedAndTheTabsSwitch() throws Exception {
        HttpServer server = LocalServer.start(0, (path, body, headers) -> path.equals("/report.pdf") ? "pdf" : null);
        try {
            Intent started;
            do {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            } while (!DownLoadService.class.getName().equals(started.getComponent().getClassName()));
            Robolectric.buildService(DownLoadService.class, started).create();
            DownLoadService.getDownLoadManager().addTask("t1",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/report.pdf", "report.pdf");
            for (int i = 0; i < 100 && !DownLoadService.getDownLoadManager().getAllTask().isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }

        FileDownLoadActivity screen = Robolectric.buildActivity(FileDownLoadActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        RecyclerView downloaded = pager.getChildAt(0).findViewById(R.id.recyclerview);
        downloaded.measure(0, 0);
        downloaded.layout(0, 0, 1000, 1000);
        assertEquals(1, downloaded.getAdapter().getItemCount());
        assertEquals("report.pdf", ((TextView) downloaded.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        screen.findViewById(R.id.tv_downloading).performClick();
        assertEquals(1, pager.getCurrentItem());
    }
}
