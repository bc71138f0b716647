package com.jh.download.activties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jh.common.application.PublicApplication;
import com.jh.download.DownLoadListener;
import com.jh.download.DownLoadManager;
import com.jh.download.DownLoadService;
import com.jh.download.dbcontrol.bean.SQLDownLoadInfo;
import com.pelmedor.commonlib.comupload.R;
import com.jh.testserver.LocalServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * A file task added through the download service is fetched from 127.0.0.1, reported and leaves the running list;
 * the export history lists it under the downloaded tab, a tap hands it to a viewer as a content address, and the
 * other tab shows the running ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class FileDownLoadActivityTest {
    private final StringBuilder events = new StringBuilder();
    private SQLDownLoadInfo done;

    @Test
    public void aFinishedDownloadIsListedAndTheTabsSwitch() throws Exception {
        HttpServer server = LocalServer.start(0, (path, body, headers) -> path.equals("/report.pdf") ? "pdf" : null);
        try {
            Intent started;
            do {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            } while (!DownLoadService.class.getName().equals(started.getComponent().getClassName()));
            Robolectric.buildService(DownLoadService.class, started).create();
            DownLoadManager manager = DownLoadService.getDownLoadManager();
            manager.setAllTaskListener(new DownLoadListener() {
                public void onStart(SQLDownLoadInfo sqlDown) {
                    events.append("start ");
                }

                public void onSuccess(SQLDownLoadInfo sqlDown) {
                    events.append("success");
                    done = sqlDown;
                }

                public void onStop(SQLDownLoadInfo sqlDown, boolean isFinish) {
                    events.append("stop ");
                }

                public void onProgress(SQLDownLoadInfo sqlDown, boolean isFinish) {
                }

                public void onError(SQLDownLoadInfo sqlDown) {
                    events.append("error ");
                }
            });
            manager.addTask("t1", "http://127.0.0.1:" + server.getAddress().getPort() + "/report.pdf", "report.pdf");
            assertTrue(manager.getAllTask().get(0).isOnDownloading());
            for (int i = 0; i < 100 && (done == null || !manager.getAllTask().isEmpty()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }
        assertEquals("start success", events.toString());
        assertEquals("pdf", new String(Files.readAllBytes(new File(done.getFilePath()).toPath())));
        assertEquals(0, DownLoadService.getDownLoadManager().getAllTask().size());

        FileDownLoadActivity screen = Robolectric.buildActivity(FileDownLoadActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        RecyclerView downloaded = pager.getChildAt(0).findViewById(R.id.recyclerview);
        downloaded.measure(0, 0);
        downloaded.layout(0, 0, 1000, 1000);
        assertEquals(1, downloaded.getAdapter().getItemCount());
        assertEquals("report.pdf", ((TextView) downloaded.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // as on a device, the app's download folder lies on the external storage that the file provider serves
        ShadowEnvironment.setExternalStorageDirectory(new File(done.getFilePath()).getParentFile().toPath());
        downloaded.getChildAt(0).performClick();
        assertEquals("content", shadowOf(screen).getNextStartedActivity().getData().getScheme());

        screen.findViewById(R.id.tv_downloading).performClick();
        assertEquals(1, pager.getCurrentItem());
    }
}
