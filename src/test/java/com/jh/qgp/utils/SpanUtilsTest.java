package com.jh.qgp.utils;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each style applies to the piece appended last, as the price texts need. */
@RunWith(RobolectricTestRunner.class)
public class SpanUtilsTest {

    @Test
    public void stylesApplyToTheLastPiece() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // Each setBold and setFontSize styles only the piece just appended. So "12" (chars 2 to 4)
        // gets size 23, and ".00" (4 to 7) is not bold.
        SpanUtils.with(view)
                .append("¥ ").setBold().setFontSize(15, true)
                .append("12").setBold().setFontSize(23, true)
                .append(".00").setFontSize(15, true)
                .create();

        Spanned text = (Spanned) view.getText();
        assertEquals("¥ 12.00", text.toString());
        // Range 2 to 4 is "12": exactly one size span, of 23.
        AbsoluteSizeSpan[] sizes = text.getSpans(2, 4, AbsoluteSizeSpan.class);
        assertEquals(1, sizes.length);
        assertEquals(23, sizes[0].getSize());
        assertEquals(0, text.getSpans(4, 7, StyleSpan.class).length);
        // Two bold spans, one for "¥ " and one for "12".
        assertEquals(2, text.getSpans(0, 7, StyleSpan.class).length);
    }
}
