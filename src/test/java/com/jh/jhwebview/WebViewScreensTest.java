package com.jh.jhwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jh.accountmanager.JHWebReflection;
import com.jh.common.application.PublicApplication;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.jhwebview.activity.JHWebViewActivity;
import com.jh.jhwebview.activity.JHWebViewCameraActivity;
import com.jh.jhwebview.activity.JHWebViewTransparentActivity;
import com.jh.jhwebview.activity.JHWebViewX5Activity;
import com.jh.jhwebview.initapp.JHWebviewInit;
import com.jh.jhwebview.supervise.activity.WebViewActiivty;
import com.jh.menu.JHMenuItem;
import com.jh.placerTemplate.activity.MainActivity;
import com.jh.util.GsonUtil;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.normalwebcomponent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** The web view's screens, opened as the app opens them, each showing the page that it was given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class WebViewScreensTest {
    private FragmentActivity caller;

    @Before
    public void setUp() throws InterruptedException {
        Thread.sleep(250); // the start call drops a second call within 200 ms (a double tap)
        caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** The screen that the app opens for a page (the web view component's start call), and what it was given. */
    private Intent open(String url, String title) {
        JHWebReflection.startJHWebview(caller, new JHWebViewData(url, title));
        return shadowOf(caller).getNextStartedActivity();
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String loaded(Activity screen) {
        ShadowLooper.idleMainLooper();
        return shadowOf(find(screen.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    @Test
    public void pageOpensInTheWebViewScreenUnderItsTitle() {
        Intent intent = open("http://127.0.0.1:8080/notices.html", "Notices");
        assertEquals(JHWebViewActivity.class.getName(), intent.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(JHWebViewActivity.class, intent).setup().get();
        assertEquals("https://127.0.0.1:8080/notices.html?changeOrg=", loaded(screen));
        assertTrue(shows(screen.getWindow().getDecorView(), "Notices"));
    }

    /** A page that asks for the session (jhParams) is given it on the app's own server, and not on another. */
    @Test
    public void pageIsGivenTheSessionOnlyOnTheAppsOwnServer() throws InterruptedException {
        SharedPreferencesUtil.getInstance().saveSession("{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"u1\",\"SessionID\":\"s-9\"}}");
        Intent own = open("http://127.0.0.1:8080/form.html?jhParams=[userId|sessionId]", "Form");
        assertTrue(loaded(Robolectric.buildActivity(JHWebViewActivity.class, own).setup().get()).contains("sessionId=s-9"));
        Thread.sleep(250);
        Intent other = open("http://news.example.com/form.html?jhParams=[userId|sessionId]", "Form");
        assertFalse(loaded(Robolectric.buildActivity(JHWebViewActivity.class, other).setup().get()).contains("s-9"));
    }

    @Test
    public void pageFragmentThatOtherScreensHoldShowsItsPage() {
        Fragment fragment = JHWebReflection.getJHWebviewFragment(new JHWebViewData("http://127.0.0.1:8081/home.html", "Home"));
        caller.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("https://127.0.0.1:8081/home.html", loaded(caller));
        assertTrue(shows(fragment.getView(), "Home"));
    }

    @Test
    public void mainScreensWebTabShowsItsPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the screen lays out its views
        JHMenuItem tab = GsonUtil.parseMessage("{\"id\":\"web\",\"name\":\"Web\",\"business\":\"web\","
                + "\"URL\":\"http://127.0.0.1:8081/tab.html?jhFragment=1\"}", JHMenuItem.class);
        assertTrue(main.gotoFragment(tab, JHWebviewConstants.COMPONENTNAME, tab.getURL(), GsonUtil.format(tab) + "__cplus", true));
        assertTrue(loaded(main), loaded(main).startsWith("https://127.0.0.1:8081/tab.html"));
    }

    @Test
    public void panoramaOpensInTheX5ScreenOnceTheX5CoreIsLoaded() {
        JHWebviewInit.setLoadX5Core(true);
        Intent intent = open("http://127.0.0.1:8080/pano/1.html", "Hall");
        assertEquals(JHWebViewX5Activity.class.getName(), intent.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(JHWebViewX5Activity.class, intent).setup().get();
        assertEquals("https://127.0.0.1:8080/pano/1.html?changeOrg=", loaded(screen));
    }

    @Test
    public void panoramaWithoutTheX5CoreGoesToTheDevicesViewer() {
        JHWebviewInit.setLoadX5Core(false);
        Intent intent = open("http://127.0.0.1:8080/pano/1.html", "Hall");
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1:8080/pano/1.html", intent.getDataString());
    }

    @Test
    public void doubleTapOpensThePageOnce() {
        open("http://127.0.0.1:8081/notices.html", "Notices");
        assertEquals(null, open("http://127.0.0.1:8081/notices.html", "Notices"));
    }

    @Test
    public void mapFormLocatesInAnInvisibleScreenForFiveSeconds() {
        Intent intent = open("http://127.0.0.1:8081/jc6/OAPlus/view/JForm/map.html", "");
        assertEquals(JHWebViewTransparentActivity.class.getName(), intent.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(JHWebViewTransparentActivity.class, intent).setup().get();
        SharedPreferences location = screen.getSharedPreferences("isOpenWebLocation", 0);
        assertEquals("https://127.0.0.1:8081/jc6/OAPlus/view/JForm/map.html", loaded(screen));
        assertTrue(location.getBoolean("isOpenWebLocation", false));

        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertFalse(location.getBoolean("isOpenWebLocation", true));
    }

    @Test
    public void cameraScreenWritesThePhotoAndCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        JHWebViewCameraActivity.startActivity(caller, photo.getPath());
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(JHWebViewCameraActivity.class.getName(), intent.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(JHWebViewCameraActivity.class, intent).setup().get();
        SurfaceView preview = screen.findViewById(R.id.my_camera_surface);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        screen.findViewById(R.id.my_camera_bt).performClick();

        assertTrue(photo.exists());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void superviseScreenShowsItsPageAndHidesTheProgressOnceLoaded() {
        Intent intent = new Intent(caller, WebViewActiivty.class).putExtra("url", "http://127.0.0.1:8081/supervise/home.html");
        Activity screen = Robolectric.buildActivity(WebViewActiivty.class, intent).setup().get();
        WebView page = find(screen.getWindow().getDecorView(), WebView.class);
        assertEquals("http://127.0.0.1:8081/supervise/home.html", loaded(screen));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        shadowOf(page).getWebViewClient().onPageFinished(page, "http://127.0.0.1:8081/supervise/home.html");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
