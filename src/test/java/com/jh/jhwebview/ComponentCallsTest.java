package com.jh.jhwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.jh.common.login.ILoginService;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.download.DownLoadService;
import com.jh.testing.ScreenTest;
import com.jh.zxing.activity.QRcodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * Calls of the pages that the app's own components serve (download, picture saving, scanner,
 * share panel, version check, log-out), made by a page as the web view's managers dispatch them.
 */
public class ComponentCallsTest extends ScreenTest {
    private static final String PAGE = "http://127.0.0.1:8081/form.html";

    private static void logIn() {
        SharedPreferencesUtil.getInstance().saveSession("{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"user-1\",\"SessionID\":\"s-9\"}}");
    }

    private static String read(File file) throws Exception {
        return file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
    }

    @Test
    public void downloadCallsWriteTheFileThatThePageNames() throws Exception {
        server.answer("/files/table.xls", "table");
        ServiceController<DownLoadService> service = Robolectric.buildService(DownLoadService.class).create();
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "democorp");
        for (String call : new String[]{"downloadSingleFunction", "simpleDownload", "attachmentDownload"}) {
            WebPageBridgeTest.pageCalls(PAGE, call, "{\"id\":\"" + call + "\",\"url\":\"http://127.0.0.1:8080/files/table.xls\",\"fileName\":\"" + call + ".xls\"}");
            File file = new File(dir, call + ".xls");
            await(() -> file.exists());
            assertEquals("table", read(file));
        }
        service.destroy();
    }

    /** A download that the page asks for while the download service is stopped is still made. */
    @Test
    public void downloadCallWhileTheServiceIsStoppedWritesTheFile() throws Exception {
        server.answer("/files/table.xls", "table");
        Robolectric.buildService(DownLoadService.class).create().destroy();
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "democorp/early.xls");
        WebPageBridgeTest.pageCalls(PAGE, "downloadSingleFunction", "{\"id\":\"early\",\"url\":\"http://127.0.0.1:8080/files/table.xls\",\"fileName\":\"early.xls\"}");
        await(() -> file.exists());
        assertEquals("table", read(file));
        Robolectric.buildService(DownLoadService.class).create().destroy();
    }

    @Test
    public void pictureThatThePageNamesIsSaved() throws Exception {
        server.answer("/img/photo.jpg", "jpeg");
        WebPageBridgeTest.pageCalls(PAGE, "PicViewerForH5", "{\"businessJson\":\"{\\\"url\\\":\\\"http://127.0.0.1:8080/img/photo.jpg\\\"}\"}");
        awaitToast();
        assertEquals("图片已保存至DemoCorpOffice/H5PicData/文件夹", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commonScanOpensTheScannerWithThePagesData() {
        Activity page = WebPageBridgeTest.pageCalls(PAGE, "JHCommonScan", "{\"businessJson\":\"task-3\"}");
        Intent scanner = shadowOf(page).getNextStartedActivity();
        assertEquals(QRcodeActivity.class.getName(), scanner.getComponent().getClassName());
        assertEquals("jh_business_from_hadoop", scanner.getStringExtra(QRcodeActivity.JH_SCANCODE_BUSINESSID));
        assertEquals("task-3", scanner.getStringExtra(QRcodeActivity.JH_SCANCODE_BUSINESSDATA));
    }

    @Test
    public void resultThatThePageSharesShowsTheSharePanel() throws Exception {
        logIn();
        server.answer("/Pelmedor.AMP.App.SV.ShareInfoSV.svc/GetAppShareContentInfos",
                "{\"isSuccess\":true,\"shareGotoUrl\":\"http://127.0.0.1:8081/result/1\",\"shareContent\":\"c\"}");
        WebPageBridgeTest.pageCalls(PAGE, "clickResultFunction", "{\"businessJson\":\"{\\\"name\\\":\\\"错题分析\\\",\\\"des\\\":\\\"答对 8 题\\\"}\"}");
        await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("分享到"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void versionCheckOffersTheNewVersion() throws Exception {
        server.answer("/Pelmedor.AMP.App.BP.AppManagerBP.svc/CheckUpdateApp", "{\"IsValidApp\":1,\"NewVersion\":\"2.0\","
                + "\"DownLoadUrl\":\"http://127.0.0.1:8080/app.apk\",\"UpdateType\":0,\"UpdateNumber\":3,\"Description\":\"修复了已知问题\"}");
        WebPageBridgeTest.pageCalls(PAGE, "checkUpgradeFuction", "{}");
        await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("修复了已知问题"));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing() && texts(offer.getWindow().getDecorView()).contains("2.0"));
    }

    @Test
    public void logOutCallEndsTheSession() {
        logIn();
        assertTrue(ILoginService.getIntance().isUserLogin());
        WebPageBridgeTest.pageCalls(PAGE, "YJLoginOutFuction", "{}");
        assertFalse(ILoginService.getIntance().isUserLogin());
    }
}
