package com.jh.jhwebview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.jh.accountmanager.JHWebReflection;
import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.jhwebview.activity.JHWebViewActivity;
import com.jh.jhwebview.fragment.JHWebViewFragment;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.normalwebcomponent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

/**
 * Calls that a page makes to the app, as a page makes them: by going to a jhoabrowser:// address
 * (the call's name, then its argument and the page's callback, both Base64), or through the script
 * objects that the web view hands the page; the answer is a script run in the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class WebPageBridgeTest {

    private Activity screen;

    /** The page's web view, in the screen that the app opens for the address. */
    private WebView open(String url) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            Thread.sleep(250); // the start call drops a second call within 200 ms (a double tap)
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        JHWebReflection.startJHWebview(caller, new JHWebViewData(url, "Form"));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        screen = Robolectric.buildActivity(JHWebViewActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return WebViewScreensTest.find(screen.getWindow().getDecorView(), WebView.class);
    }

    private Uri[] picked = {Uri.EMPTY};

    /** The page's file field asks for a picture, and the user takes the album: the chooser that the app starts. */
    private ShadowActivity.IntentForResult pickFromAlbum(WebView page) {
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, value -> picked = value, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.openPhotos).performClick();
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    private static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes());
    }

    /** A page in the app's web view (the X5 one for an address with isX5=1) makes the call, with its argument and the callback "cb". */
    public static Activity pageCalls(String url, String call, String argument) {
        WebPageBridgeTest test = new WebPageBridgeTest();
        test.call(test.open(url), "jhoabrowser://" + call + "?code=" + b64(argument) + "&callback=" + b64("cb"));
        return test.screen;
    }

    /** The page goes to the address; true where the app took the call instead of loading it. */
    private boolean call(WebView page, String address) {
        boolean taken = shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, address);
        ShadowLooper.idleMainLooper();
        return taken;
    }

    private static String lastScript(WebView page) {
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void datePickedForThePageIsSentToItsCallback() {
        WebView page = open("http://127.0.0.1:8081/form.html");
        assertTrue(call(page, "jhoabrowser://showDatePickfunction?code=" + b64("{}") + "&callback=" + b64("cb1")));

        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2024, 0, 5);
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:setDatePickInfo('2024-01-05',cb1)", lastScript(page));
    }

    @Test
    public void callThatTheAppDoesNotKnowIsRefused() {
        WebView page = open("http://127.0.0.1:8081/form.html");
        assertTrue(call(page, "jhoabrowser://noSuchFunction?code=" + b64("{}") + "&callback=cb2"));
        assertEquals("javascript:setCommonError(2,'不支持此功能',cb2)", lastScript(page));
    }

    @Test
    public void callWithoutItsTwoValuesIsAnAddressError() {
        WebView page = open("http://127.0.0.1:8081/form.html");
        assertTrue(call(page, "jhoabrowser://showDatePickfunction?code=" + b64("{}")));
        assertEquals("javascript:setCommonError(4,'地址解析错误',)", lastScript(page));
    }

    @Test
    public void valuesThatAreNotBase64AreADecodingError() {
        WebView page = open("http://127.0.0.1:8081/form.html");
        assertTrue(call(page, "jhoabrowser://showDatePickfunction?code=A&callback=cb3"));
        assertEquals("javascript:setCommonError(6,'参数解码错误',cb3)", lastScript(page));
    }

    @Test
    public void loggedInPageGetsTheUserAndSession() {
        SharedPreferencesUtil.getInstance().saveSession("{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"user-1\",\"SessionID\":\"s-9\"}}");
        WebView page = open("http://127.0.0.1:8081/form.html");
        JHWebViewFragment.GetUserIdAndSessionId bridge =
                (JHWebViewFragment.GetUserIdAndSessionId) shadowOf(page).getJavascriptInterface("getUserIdAndSessionId");
        assertEquals("user-1,s-9", bridge.getUserIdAndSessionId());
    }

    @Test
    public void pageOfAnotherSiteGetsNeitherTheUserNorTheCalls() throws Exception {
        SharedPreferencesUtil.getInstance().saveSession("{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"user-1\",\"SessionID\":\"s-9\"}}");
        for (String url : new String[]{"http://127.0.0.1:8081/form.html", "http://127.0.0.1:8081/form.html?isX5=1"}) {
            WebView page = open(url);
            Object bridge = shadowOf(page).getJavascriptInterface("getUserIdAndSessionId");
            page.loadUrl("https://news.example.com/a.html"); // a link on the page leads to another site
            shadowOf(page).getWebViewClient().onPageStarted(page, "https://news.example.com/a.html", null);
            assertEquals("", bridge.getClass().getMethod("getUserIdAndSessionId").invoke(bridge));
            assertTrue(call(page, "jhoabrowser://noSuchFunction?code=" + b64("{}") + "&callback=cb5"));
            assertEquals("https://news.example.com/a.html", lastScript(page));
        }
    }

    @Test
    public void linksThatOpenANewScreenTheDialerOrCloseThePage() {
        WebView page = open("http://127.0.0.1:8081/list.html");
        assertTrue(call(page, "https://127.0.0.1:8081/detail.html?id=3&newpage=1"));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(JHWebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://127.0.0.1:8081/detail.html?id=3",
                ((JHWebViewData) detail.getSerializableExtra(JHWebviewConstants.PASSDATA)).getUrl());

        assertTrue(call(page, "tel:10086"));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        assertFalse(screen.isFinishing());
        assertTrue(call(page, "https://127.0.0.1:8081/done.html?active=finish"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pictureFromTheAlbumGoesToThePagesFileField() {
        ShadowActivity.IntentForResult chooser = pickFromAlbum(open("http://127.0.0.1:8081/form.html"));
        Intent album = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        assertEquals("image/*", album.getType());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[]{photo}, picked);
    }

    @Test
    public void photoFromTheCameraGoesToThePagesFileField() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "com.example.camera.Shoot";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        WebView page = open("http://127.0.0.1:8081/form.html");
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, value -> picked = value, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.takePhoto).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();

        // the camera app saves the photo under the name that it was given, in the app's image folder
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(AppSystem.getInstance().getAppDirPath() + ".image/", output.getLastPathSegment());
        new FileOutputStream(photo).close();
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{Uri.fromFile(photo)}, picked);
    }

    @Test
    public void cancelledPictureLeavesThePagesFileFieldEmpty() {
        ShadowActivity.IntentForResult chooser = pickFromAlbum(open("http://127.0.0.1:8081/form.html"));
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertNull(picked);
    }

    @Test
    public void faceEntryResultReachesTheX5Page() {
        WebView page = open("http://127.0.0.1:8081/form.html?isX5=1");
        Intent entering = new Intent(Intent.ACTION_VIEW);
        screen.startActivityForResult(entering, 2014);
        shadowOf(screen).receiveResult(entering, Activity.RESULT_OK,
                new Intent().putExtra("wherein", 1).putExtra("bussStr", "{\"state\":1}"));
        assertEquals("javascript:showFaceEntryPage({\"state\":1})", lastScript(page));
    }

    @Test
    public void x5PageTakesTheSameCalls() {
        WebView page = open("http://127.0.0.1:8081/form.html?isX5=1");
        assertTrue(call(page, "jhoabrowser://noSuchFunction?code=" + b64("{}") + "&callback=cb4"));
        assertEquals("javascript:setCommonError(2,'不支持此功能',cb4)", lastScript(page));
    }
}
