package com.jh.publicintelligentsupersion.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The alert shows at once and hands each button's press to its handler, staying open. */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    @Test
    public void buttonsGoToTheirHandlers() {
        final StringBuilder presses = new StringBuilder();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog dialog = DialogUtils.createAlertDialog(activity, "是否清除历史记录?", "取消", "确定", new DialogUtils.OnDiaLogClick() {
            @Override
            public void onLeft() {
                presses.append("left;");
            }

            @Override
            public void onRight() {
                presses.append("right;");
            }
        });
        // Idles the main looper so any posted show and layout work has run before the check.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());

        // Negative is the left button and positive the right; presses are recorded in the order
        // made.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("left;right;", presses.toString());
        // Neither button dismisses the dialog.
        assertTrue(dialog.isShowing());
    }
}
