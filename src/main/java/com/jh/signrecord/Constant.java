package com.jh.signrecord;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The date and time texts of the sign-in watermark.
 */
public class Constant {
    /**
     * Order must start with Sunday, to match Calendar's DAY_OF_WEEK.
     */
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** Time of day, such as 09:05. */
    public static String getTime() {
        return format("HH:mm");
    }

    /** Date, such as 2020-06-01. */
    public static String getNowDateDay() {
        return format("yyyy-MM-dd");
    }

    /** Date and time, such as 2020-06-01 09:05. */
    public static String getNowDateOfDay() {
        return format("yyyy-MM-dd HH:mm");
    }

    /** Day of the week, such as 星期一. */
    public static String getWeek() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes WEEK.
        return WEEK[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }

    private static String format(String pattern) {
        // A new SimpleDateFormat on each call, since one is not thread-safe. Fixed to
        // Locale.CHINA.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
