package com.jh.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

public class DateUtilsTest {

    @Test
    public void nullPatternUsesFullDateTime() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the milliseconds, so the round trip through seconds-only text compares
        // equal.
        c.clear();
        c.set(2020, Calendar.MARCH, 5, 14, 7, 9);
        String text = DateUtils.dealDate2String(c.getTime(), null);

        assertEquals("2020-03-05 14:07:09", text);
        assertEquals(c.getTime(), DateUtils.dealString2Date(text, null));
        // The text parsed back formats with any other pattern, here month and day only.
        assertEquals("03月05日", DateUtils.dealDate2String(DateUtils.dealString2Date(text, null), "MM月dd日"));
    }

    @Test
    public void unreadableTextGivesNoDateAndNoDateGivesEmptyText() {
        assertNull(DateUtils.dealString2Date("yesterday", null));
        assertEquals("", DateUtils.dealDate2String((Date) null, "yyyy-MM-dd"));
    }
}
