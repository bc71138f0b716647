package com.jh.gongchengnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as a user would: the launcher activity that the manifest
 * declares, through the real Application, agreeing to the consent dialog, on through each screen
 * that opens, and prints the visible texts of every screen and dialog it reaches.
 * Run: mvn -q test-compile exec:java
 */
public class RunApp {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Start {
        @Test
        public void start() throws Exception {
            for (Activity screen : startApp(true)) {
                System.out.println("== " + screen.getClass().getName());
                for (String text : visibleTexts(screen.getWindow().getDecorView())) {
                    System.out.println(text);
                }
            }
        }
    }

    /**
     * Launches the manifest's launcher and follows every screen that the app opens; a consent
     * dialog is printed and agreed to when agree is set. Returns the screens in the order they
     * opened; the last is where the app came to rest.
     */
    public static List<Activity> startApp(boolean agree) throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> screens = new ArrayList<Activity>();
        screens.add(open(intent));
        while (screens.size() < 10) {
            settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (agree && dialog != null && dialog.isShowing() && dialog.findViewById(R.id.fl_sure) != null) {
                System.out.println("== dialog");
                for (String text : visibleTexts(dialog.getWindow().getDecorView())) {
                    System.out.println(text);
                }
                dialog.findViewById(R.id.fl_sure).performClick();
                continue;
            }
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                return screens;
            }
            screens.add(open(next));
        }
        return screens;
    }

    /** Opens the screen that the intent names, through its whole start. */
    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Lets the background start-up and the screens' timers run for a few seconds. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            Thread.sleep(150);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** The texts of the views that are shown, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<String>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
