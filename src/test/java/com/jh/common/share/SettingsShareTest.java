package com.jh.common.share;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jh.common.application.PublicApplication;
import com.jh.settingcomponent.activity.SettingActivity;
import com.jh.testserver.LocalServer;
import com.pelmedor.commonlib.publicshare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The settings' 分享给好友 row shows the share panel with the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PublicApplication.class)
public class SettingsShareTest {

    @Test
    public void theShareRowShowsTheSharePanel() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The row's id comes from the publiccomponent resources; the panel's ids come from the
        // imported publicshare R.
        settings.findViewById(com.pelmedor.commonlib.publiccomponent.R.id.ll_common_about_sharetoOther_view).performClick();

        // The panel is taken as the latest dialog, so any dialog shown after the click would be
        // read instead.
        Dialog panel = ShadowDialog.getLatestDialog();
        RecyclerView targets = panel.findViewById(R.id.rcy_share);
        assertEquals(true, panel.isShowing());
        // The QR code target comes first even with no share apps installed.
        assertEquals("二维码", ((TextView) LocalServer.row(targets, 0).findViewById(R.id.tv_share_name)).getText().toString());
    }
}
