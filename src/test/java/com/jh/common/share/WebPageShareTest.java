package com.jh.common.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.accountmanager.JHWebReflection;
import com.jh.common.application.PublicApplication;
import com.jh.jhwebview.activity.JHWebViewActivity;
import com.jh.testserver.LocalServer;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.commonlib.publicshare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A web page's share: its "more" menu's 分享 shows the share panel with the page's targets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class WebPageShareTest {

    /**
     * Depth-first search returning the first TextView whose text equals the given text exactly:
     * the view itself first, then its children in index order. Returns null when nothing matches.
     */
    private static TextView text(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theMoreMenuSharesThePage() throws Exception {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JHWebReflection.startJHWebview(caller, new JHWebViewData("http://127.0.0.1:8081/notices.html", "Notices"));
        Intent opened = shadowOf(caller).getNextStartedActivity();
        JHWebViewActivity page = Robolectric.buildActivity(JHWebViewActivity.class, opened).setup().get();

        page.findViewById(com.pelmedor.commonlib.normalwebcomponent.R.id.btn_More).performClick();
        // The "more" menu is a PopupWindow, read from the application's shadow.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A missing 分享 item makes text() return null, so the test fails here with a
        // NullPointerException.
        text(more.getContentView(), "分享").performClick();

        // The panel appears after a delay, and other dialogs may be showing too, so the wait looks
        // for a showing dialog that holds the target list.
        LocalServer.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d.findViewById(R.id.rcy_share) != null));
        // This filter does not check isShowing; it takes the first shown dialog that holds the
        // target list.
        Dialog panel = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.rcy_share) != null)
                .findFirst().get();
        RecyclerView targets = panel.findViewById(R.id.rcy_share);
        assertNotNull(targets.getAdapter());
        assertEquals("二维码", ((TextView) LocalServer.row(targets, 0).findViewById(R.id.tv_share_name)).getText().toString());
    }
}
