package com.jh.qgp.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The keyboard is taken as shown or hidden from a large change of the window's visible height. */
@RunWith(RobolectricTestRunner.class)
public class SoftKeyBoardListenerTest {

    @Test
    public void largeHeightChangesShowAndHideTheKeyboard() {
        final StringBuilder events = new StringBuilder();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SoftKeyBoardListener listener = new SoftKeyBoardListener(activity);
        SoftKeyBoardListener.OnSoftKeyBoardChangeListener callback = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                events.append("show ").append(height).append(';');
            }

            @Override
            public void keyBoardHide(int height) {
                events.append("hide ").append(height).append(';');
            }
        };
        listener.setOnSoftKeyBoardChangeListener(callback);

        // The 50-pixel change to 1750 is ignored. The drop to 1000 and the return to 1800 are each
        // reported with 800.
        listener.onVisibleHeight(1800);
        listener.onVisibleHeight(1750);
        listener.onVisibleHeight(1000);
        listener.onVisibleHeight(1800);
        assertEquals("show 800;hide 800;", events.toString());
    }
}
