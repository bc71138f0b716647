package com.jh.gongchengnew;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jh.common.login.ILoginService;
import com.jh.permission.JHPermission;
import com.jh.testing.ScreenTest;
import com.jh.video.CameraScreens;
import com.jh.video.DeviceCamera;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app on a phone of 360 by 740 dp, drawn with native graphics and followed by touch from its start: the
 * consent, the guide, each part's menu and the screens it lists, the settings with about, the app settings, the
 * login and its other ways in, then, signed in by touch, the entries that wait for a login. On each screen every
 * shown text and control has a size, lies on the screen (or in a list or page that scrolls), and a touch at its
 * middle reaches it.
 */
@Config(qualifiers = "w360dp-h740dp", shadows = DeviceCamera.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest extends ScreenTest {
    private final StringBuilder faults = new StringBuilder();

    @Test
    public void everyScreenWithinThreeTouchesOfTheStartFitsAPhone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                JHPermission.getInstance(RuntimeEnvironment.getApplication()).getPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        DeviceCamera.install();
        server.answer("/api/MapConfig/GetIsNeedLogin", "{\"IsSuccess\":true,\"Content\":false}");
        server.answer("/api/FLElement/GetBusinessElement",
                "{\"IsSuccess\":true,\"Data\":[{\"ElementCode\":\"date\"},{\"ElementCode\":\"personalLocation\"}]}");
        android.content.Context app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Dialog consent = ShadowDialog.getLatestDialog();
        touch(consent.getWindow().getDecorView(), consent.findViewById(R.id.fl_sure));
        Activity guide = next();
        touch(guide.getWindow().getDecorView(), guide.findViewById(R.id.btn_continue_guide));
        Activity main = next();
        View home = main.getWindow().getDecorView();
        for (String part : new String[] {"智能沟通", "地图", "视频", "精准管控"}) {
            openEach(home, part);
        }
        touch(home, clickableWithText(home, "设置"));
        check(home);
        for (int row : new int[] {R.id.btnGoAppAbout, R.id.btnGoAppSetting}) {
            touch(home, main.findViewById(row));
            next().finish();
        }
        touch(home, main.findViewById(R.id.mycomment_rl));
        View login = next().getWindow().getDecorView();
        for (String way : new String[] {"注册", "企业登录"}) {
            touch(login, clickableWithText(login, way));
            next().finish();
        }
        // signed in by touch, the entries that asked for the login open their own screens
        server.answer("/Pelmedor.AMP.CBC.SV.UserSV.svc/MobLoginWithAuthCode",
                "{\"IsSuccess\":true,\"ContextDTO\":{\"LoginUserID\":\"u1\",\"LoginUserName\":\"张三\",\"SessionID\":\"s1\"}}");
        touch(login, clickableWithText(login, "账号密码登录"));
        Activity password = next();
        type(password, R.id.load_account, "13800000000");
        type(password, R.id.load_password, "secret1");
        touch(password.getWindow().getDecorView(), password.findViewById(R.id.agree_switch_view));
        touch(password.getWindow().getDecorView(), password.findViewById(R.id.login_btn));
        assertTrue(ILoginService.getIntance().isUserLogin());
        // the camera screens take a fix that the device gave
        CameraScreens.giveLocationFix();
        openEach(home, "视频");
        openEach(home, "精准管控");
        assertTrue(faults.toString(), faults.length() == 0);
    }

    /** Taps a part in the bottom menu, then each entry of the list that it opens. */
    private void openEach(View home, String part) throws Exception {
        touch(home, clickableWithText(home, part));
        Activity menu = next();
        ViewGroup entries = menu.findViewById(R.id.rcy_menu);
        for (int i = 0; i < entries.getChildCount(); i++) {
            touch(menu.getWindow().getDecorView(), entries.getChildAt(i));
            next().finish();
        }
    }

    /** Opens the screen that the app started last, lets it settle and checks it. */
    private Activity next() throws Exception {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen opened; toast: " + ShadowToast.getTextOfLatestToast(), intent);
        Activity screen = open(intent);
        if (screen.getWindow().getDecorView().getWidth() == 0) {
            // a page that works unseen, such as the location's web page
            screen.finish();
            return next();
        }
        return screen;
    }

    private Activity open(Intent intent) throws Exception {
        Activity screen = RunApp.open(intent);
        RunApp.settle();
        check(screen.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            check(dialog.getWindow().getDecorView());
        }
        return screen;
    }

    /** Taps the view in its middle, as a finger would, and checks that the tap reached it. */
    private void touch(View root, View target) throws Exception {
        assertNotNull("nothing to tap in " + RunApp.visibleTexts(root), target);
        check(root);
        boolean[] clicked = new boolean[1];
        target.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int type) {
                clicked[0] |= type == AccessibilityEvent.TYPE_VIEW_CLICKED;
            }
        });
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // a screen that the last one opened by itself, such as its location page
        }
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        RunApp.settle();
        fault(clicked[0], "a tap missed", target);
    }

    /** Notes each shown text or control that has no size, falls off its window, or that a tap at its middle misses. */
    private void check(View root) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        if (root.getWidth() == 0) {
            return;
        }
        check(root, root, false);
    }

    private void check(View root, View view, boolean scrolls) {
        if (!view.isShown() || view instanceof ViewGroup && !hasShown((ViewGroup) view)) {
            return;
        }
        // a text is checked once it has words: one that is empty waits for the words its code gives it
        if (view instanceof TextView ? ((TextView) view).getText().length() > 0 : view.isClickable()) {
            Rect seen = new Rect();
            boolean whole = view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth() && seen.height() == view.getHeight();
            if (fault(view.getWidth() > 0 && view.getHeight() > 0, "0 px", view) && fault(whole || scrolls, "off the screen", view)
                    && whole && view.isClickable()) {
                View hit = hit(root, seen.exactCenterX(), seen.exactCenterY());
                fault(hit != null && within(hit, view), "covered by " + describe(hit), view);
            }
        }
        if (view instanceof ViewGroup) {
            boolean inner = scrolls || view instanceof ScrollView || view instanceof NestedScrollView
                    || view instanceof HorizontalScrollView || view instanceof AbsListView
                    || view instanceof RecyclerView || view instanceof ViewPager;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(root, ((ViewGroup) view).getChildAt(i), inner);
            }
        }
    }

    private boolean fault(boolean right, String what, View view) {
        if (!right) {
            faults.append(what).append(": ").append(describe(view)).append(" in ").append(view.getContext().getClass().getSimpleName()).append('\n');
        }
        return right;
    }

    private static boolean hasShown(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** The view that takes a tap at x, y of the window: the topmost shown one there that is clickable. */
    private static View hit(View view, float x, float y) {
        Rect seen = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(seen) || !seen.contains((int) x, (int) y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View inner = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    private static boolean within(View inner, View outer) {
        for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) {
                return true;
            }
        }
        return false;
    }

    private static String describe(View view) {
        if (view == null) {
            return "nothing";
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String name = "";
        try {
            name = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            // an id given in code
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + " " + name + text + " at " + at[0] + "," + at[1]
                + " " + view.getWidth() + "x" + view.getHeight();
    }
}
