package com.jh.startpage;

import android.app.Dialog;
import android.content.Intent;

import com.jh.gongchengnew.R;
import com.jh.gongchengnew.RunApp;
import com.jh.startpage.activity.GuideActivity$;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher goes on only once the user agrees to the service agreement and privacy policy; a
 * refusal explains why and leads back to the consent.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Test
    public void nothingStartsUntilTheUserAgrees() throws Exception {
        assertEquals(1, RunApp.startApp(false).size());
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.fl_nonsure).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint != consent && hint.isShowing());
        assertTrue(RunApp.visibleTexts(hint.getWindow().getDecorView()).contains("你需要同意服务协议和隐私政策后才能使用本应用。"));

        hint.findViewById(R.id.tv_examine_privacy).performClick();
        assertFalse(hint.isShowing());
        assertTrue(consent.isShowing());
        RunApp.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        consent.findViewById(R.id.fl_sure).performClick();
        RunApp.settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuideActivity$.class.getName(), next.getComponent().getClassName());
    }
}
