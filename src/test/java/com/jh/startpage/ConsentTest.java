package com.jh.startpage;

import android.app.Dialog;
import android.content.Intent;

import com.jh.callback.PublicActivityLifeCycleCallback;
import com.jh.gongchengnew.R;
import com.jh.gongchengnew.RunApp;
import com.jh.startpage.activity.GuideActivity$;
import com.jh.startpage.activity.InitAcitivity$;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher goes on only once the user agrees to the service agreement and privacy policy; a
 * refusal explains why and leads back to the consent, or out of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /**
     * A refusal shows a second dialog and leaves the consent up; reading the policy again brings
     * the consent back; only agreeing starts the next screen, here the guide.
     */
    @Test
    public void nothingStartsUntilTheUserAgrees() throws Exception {
        // Only the launcher is up; the consent dialog holds the start.
        assertEquals(1, RunApp.startApp(false).size());
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.fl_nonsure).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        // The hint opens as a second dialog over the consent, which stays.
        assertTrue(hint != consent && hint.isShowing());
        assertTrue(RunApp.visibleTexts(hint.getWindow().getDecorView()).contains("你需要同意服务协议和隐私政策后才能使用本应用。"));

        // Closing the hint returns to the consent dialog, still showing.
        hint.findViewById(R.id.tv_examine_privacy).performClick();
        assertFalse(hint.isShowing());
        assertTrue(consent.isShowing());
        RunApp.settle();
        // Null: nothing was started while the consent was refused.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        consent.findViewById(R.id.fl_sure).performClick();
        RunApp.settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuideActivity$.class.getName(), next.getComponent().getClassName());
    }

    /** 退出应用 after a refusal leaves the app: the launcher, the task's root, is told to close. */
    @Test
    public void leavingAfterARefusalClosesTheLauncher() {
        PublicActivityLifeCycleCallback.getCreateActivitys().clear(); // a new process: no screen tracked before the consent
        ActivityController<InitAcitivity$> launcher = Robolectric.buildActivity(InitAcitivity$.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.fl_nonsure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_exit_app).performClick();
        // Leaving targets the launcher itself rather than finishing the dialog's screen.
        Intent exit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InitAcitivity$.class.getName(), exit.getComponent().getClassName());
        launcher.newIntent(exit); // as Android hands it to the launcher at the root (single top, clear top)
        assertTrue(launcher.get().isFinishing());
    }
}
