package com.jh.publicintelligentsupersion.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The text rules of the list rows, and the click filter of their taps. */
@RunWith(RobolectricTestRunner.class)
public class TextUtilTest {

    @Test
    public void emptyValuesShowTheFallbackAndNamesAreCut() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // Null and empty text both show the fallback.
        TextUtil.setTextViewValue(view, null, "无数据");
        assertEquals("无数据", view.getText().toString());
        TextUtil.setTextViewValue(view, "", "无数据");
        assertEquals("无数据", view.getText().toString());
        TextUtil.setTextViewValue(view, "Shops", "无数据");
        assertEquals("Shops", view.getText().toString());

        // Keeps the first 4 characters. Shorter text comes back whole, and null gives an empty
        // string.
        assertEquals("巡查管理", TextUtil.substring("巡查管理系统", 4));
        assertEquals("巡查", TextUtil.substring("巡查", 4));
        assertEquals("", TextUtil.substring(null, 4));
    }

    @Test
    public void repeatedTapsWithinTheIntervalAreDropped() {
        final int[] clicks = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        // Taps less than 200 ms apart after an accepted one are dropped.
        view.setOnClickListener(new PbClickListener(200) {
            @Override
            public void onClickView(View v) {
                clicks[0]++;
            }
        });
        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);

        // Moving the clock 300 ms, past the 200 ms gap, lets the next tap through.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}
