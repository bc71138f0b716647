package com.jh.testing;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.request.target.ViewTarget;
import com.jh.common.app.application.AppSystem;
import com.jh.common.application.PublicApplication;
import com.jh.gongchengnew.RunApp;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Screens of the app under its real Application, with its servers on this machine (LocalServer):
 * what the screen tests share.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public abstract class ScreenTest {
    /**
     * Static: one server on port 8080 per class, shared by its tests.
     */
    protected static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new LocalServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setContext() {
        // Set before each test, since Robolectric gives each test a new Application.
        AppSystem.getInstance().setContext(RuntimeEnvironment.getApplication());
        // Toasts from an earlier test would otherwise satisfy awaitToast.
        ShadowToast.reset();
    }

    /**
     * PublicApplication gives Glide its view tag on every start, which Glide allows only until the
     * first image request. A process starts the application once, a test class once a test: after
     * each test the tag is made settable again.
     */
    @After
    public void releaseGlideTag() throws Exception {
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.setBoolean(null, false);
    }

    /** Runs the main looper until done holds, for ten seconds at most. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // 1000 rounds of 10 ms make ten seconds. It returns without failing when done never holds,
        // so the caller checks.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Runs what was posted after the last check.
        ShadowLooper.idleMainLooper();
    }

    protected static void awaitToast() throws InterruptedException {
        await(() -> ShadowToast.getLatestToast() != null);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The texts that the view and its children show, one a line. */
    protected static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // An empty text still adds a line.
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** The clickable view that holds the visible text, as a user would tap it. */
    protected static View clickableWithText(View view, String text) {
        // A hidden view is skipped together with everything below it.
        if (!view.isShown()) {
            return null;
        }
        // Of nested clickables holding the text, the innermost is taken: the menu item rather than
        // the bar around it.
        if (view.isClickable() && RunApp.visibleTexts(view).contains(text)) {
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View inner = clickableWithText(((ViewGroup) view).getChildAt(i), text);
                    if (inner != null) {
                        return inner;
                    }
                }
            }
            // No clickable child holds the text, so the view itself is taken.
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
