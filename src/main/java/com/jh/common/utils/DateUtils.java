package com.jh.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与字符串互转, 格式为空时用 yyyy-MM-dd HH:mm:ss
 */
public class DateUtils {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String dealDate2String(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new SimpleDateFormat is made per call, so calls from several threads share no
        // formatter state.
        return new SimpleDateFormat(pattern == null ? DEFAULT_PATTERN : pattern, Locale.getDefault()).format(date);
    }

    /**
     * 解析不了时返回 null
     */
    public static Date dealString2Date(String dateStr, String pattern) {
        if (dateStr == null) {
            return null;
        }
        try {
            // Only ParseException is caught. A malformed pattern still throws
            // IllegalArgumentException.
            return new SimpleDateFormat(pattern == null ? DEFAULT_PATTERN : pattern, Locale.getDefault()).parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Same as dealDate2String, with the arguments swapped.
     */
    public static String getDateToString(String pattern, Date date) {
        return dealDate2String(date, pattern);
    }
}
