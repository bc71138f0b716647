package com.jh.common.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.component.getImpl.ImplerControl;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.interfaces.ICustomRecordListView;
import com.jh.download.activties.FileDownLoadActivity;
import com.jh.jhwebview.WebPageBridgeTest;
import com.jh.jhwebview.WebViewScreensTest;
import com.jh.testing.FileServer;
import com.pelmedor.commonlib.comupload.R;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;

/** The app's uploads go to its file server (forced to https), also through the web pages' upload dialog, their upload calls and the upload list: a server on 127.0.0.1 takes the file and names it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class UploadMultipartServiceTest {
    /**
     * Holds the server's key material and the files each test uploads; it is emptied after every
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpsServer server;
    private SSLContext ssl;
    private String base;
    private final List<String> received = new ArrayList<>();
    /**
     * What the server answers with; a test sets it before uploading, and only a 200 gets a body.
     */
    private int status = 200;

    @Before
    public void startServer() throws Exception {
        // One SSL context for the whole test, so a server restarted on another port keeps the same
        // certificate.
        ssl = FileServer.trusted(folder.getRoot());
        // Port 0 lets the system pick a free port, read back into base.
        serve(0);
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
    }

    private void serve(int port) throws Exception {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            // Each request is recorded as "start/size name: body", e.g. "0/5 note: hello" for five
            // bytes sent from offset 0.
            received.add(exchange.getRequestHeaders().getFirst("StartPosition") + "/"
                    + exchange.getRequestHeaders().getFirst("FileSize") + " "
                    + exchange.getRequestHeaders().getFirst("UploadFileName") + ": " + new String(body));
            // The body is a JSON string whose path holds a backslash and a space; the service is
            // expected to encode them as %5C and +.
            byte[] answer = status == 200 ? "\"files\\\\a b.txt\"".getBytes() : new byte[0];
            exchange.getResponseHeaders().add("Connection", "close");
            // A length of -1 tells the HTTP server there is no body; 0 would mean a chunked body.
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Given as http; the tests expect the service to turn its addresses into https, as the
        // result address shows.
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * done is set on success and on failure, so the wait loops end either way.
     */
    static class Result implements UploadListener {
        String url;
        Exception failure;
        boolean done;
        /**
         * The last byte count reported, e.g. 5 after "hello".
         */
        float uploaded;

        @Override
        public void success(String localPath, String url) {
            this.url = url;
            done = true;
        }

        @Override
        public void failed(String localPath, Exception e) {
            failure = e;
            done = true;
        }

        @Override
        public void setUpAllSize(float allSize) {
        }

        @Override
        public void setUploadedSize(float uploadedSize) {
            uploaded = uploadedSize;
        }
    }

    /** Queues the upload as the web view does, runs the upload service that it starts, and waits for the result. */
    private Result upload(String text) throws Exception {
        File file = folder.newFile("note.txt");
        Files.write(file.toPath(), text.getBytes());
        Result result = new Result();
        // The name sent is 备注.txt, not the local note.txt; it arrives percent-encoded as UTF-8 in
        // the UploadFileName header.
        UploadMultipartService.getInstance().executeUploadTask(base + "UploadFile", base + "GetFile?fileURL=",
                file.getPath(), "备注.txt", result);
        FileServer.runUploads();
        // Waits up to 200 × 50 ms = 10 s, idling the main looper so callbacks posted to it are
        // delivered.
        for (int i = 0; i < 200 && !result.done; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void theFileGoesToTheServerAndTheListenerGetsItsAddress() throws Exception {
        Result result = upload("hello");
        assertNull(result.failure);
        assertEquals(1, received.size());
        assertEquals("0/5 %E5%A4%87%E6%B3%A8.txt: hello", received.get(0));
        // Result address: https, the GetFile base, then the answered path with "\" as %5C and the
        // space as "+".
        assertEquals("https://127.0.0.1:" + server.getAddress().getPort() + "/GetFile?fileURL=files%5Ca+b.txt", result.url);
        assertEquals(5f, result.uploaded, 0f);
    }

    @Test
    public void theUploadDialogUploadsEachFileAndHandsBackTheirAddresses() throws Exception {
        File file = folder.newFile("photo.jpg");
        Files.write(file.toPath(), "jpeg".getBytes());
        UploadFileInfo info = new UploadFileInfo();
        info.setFileLocalPath(file.getPath());
        final List<UploadFileInfo> uploaded = new ArrayList<>();
        IUpLoadDialogManager dialog = (IUpLoadDialogManager) ImplerControl.getInstance().getImpl("upload",
                "IUpLoadDialogManager", null);
        // The dialog needs an activity to show in.
        dialog.initUploadDialog(Robolectric.buildActivity(Activity.class).setup().get());
        dialog.setUploadUrl(base + "UploadFile");
        dialog.setUploadResultListener(new IUploadResultListener() {
            @Override
            public void onSuccess(List<UploadFileInfo> uploadFiles) {
                uploaded.addAll(uploadFiles);
            }

            @Override
            public void onFail(String reason) {
            }

            @Override
            public void onCancle() {
            }
        });
        dialog.addUploadFiles(Collections.singletonList(info));
        dialog.showUploadDialog();
        FileServer.runUploads();
        for (int i = 0; i < 200 && uploaded.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // With no name set, the dialog sends the local file's own name.
        assertEquals(Collections.singletonList("0/4 photo.jpg: jpeg"), received);
        assertEquals(1, uploaded.size());
        assertTrue(uploaded.get(0).getFileNetUrl().endsWith("fileURL=files%5Ca+b.txt"));
    }

    @Test
    public void theUploadListUploadsAFileAndOpensTheExportHistory() throws Exception {
        File file = folder.newFile("report.pdf");
        Files.write(file.toPath(), "pdf".getBytes());
        UploadFileInfo info = new UploadFileInfo();
        info.setFileLocalPath(file.getPath());
        info.setFileName("report.pdf");
        // the list sends to the file server of assets/ipfile.xml
        server.stop(0);
        // Same SSL context on the fixed port; creating the server fails if 8080 is already taken.
        serve(8080);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ICustomRecordListView records = (ICustomRecordListView) ImplerControl.getInstance().getImpl("upload",
                "ICustomRecordListView", null);
        // The view is kept so its recycler can be counted once the upload ends.
        View list = (View) records.getView(page);
        records.addUpLoadTask(info);
        FileServer.runUploads();
        for (int i = 0; i < 200 && records.getSuccessUpload().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Collections.singletonList("0/3 report.pdf: pdf"), received);
        assertEquals(1, records.getSuccessUpload().size());
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.record_recycle_view)).getAdapter().getItemCount());

        records.toDownLoadFileActivity(page);
        // Opening the export history starts FileDownLoadActivity from the given page.
        assertEquals(FileDownLoadActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPagesFileGoesToTheAddressThatItNamesAndThePageGetsTheFilesAddress() throws Exception {
        File file = folder.newFile("form.txt");
        Files.write(file.toPath(), "form".getBytes());
        // businessJson is itself a JSON string, so its quotes are escaped twice; uploadURL points
        // at this test's server.
        String call = "{\"businessFilePath\":\"" + file.getPath() + "/\",\"businessJson\":\"{\\\"uploadURL\\\":\\\"" + base + "UploadFile\\\"}\"}";
        // Both bridge calls take the same arguments and answer the page through
        // uploadFilesInfoForJC.
        for (String name : new String[]{"uploadFile", "uploadFileForJC"}) {
            WebView page = WebViewScreensTest.find(WebPageBridgeTest.pageCalls("http://127.0.0.1:8081/form.html", name, call)
                    .getWindow().getDecorView(), WebView.class);
            FileServer.runUploads();
            for (int i = 0; i < 200 && !shadowOf(page).getLastLoadedUrl().startsWith("javascript:uploadFilesInfoForJC("); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("/GetFile?fileURL\\\\u003dfiles%5Ca+b.txt"));
        }
        // One request per bridge call, each with the same file.
        assertEquals(Collections.nCopies(2, "0/4 form.txt: form"), received);
    }

    @Test
    public void anAnswerOtherThan200IsSentOnceMoreThenFails() throws Exception {
        // A 500 answer carries no body.
        status = 500;
        Result result = upload("hello");
        assertNull(result.url);
        assertNotNull(result.failure);
        // Two requests: the first try and one more before failing.
        assertEquals(2, received.size());
        // The failed task is dropped, looked up by its local path.
        assertEquals(false, UploadMultipartService.getInstance().hasTask(folder.getRoot() + "/note.txt"));
    }
}
