package com.jh.publicintelligentsupersion.views.pickview.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as text.
 */
public class TimeUtils {

	/** The time of millis in the given pattern, e.g. "yyyy-MM-dd HH:mm:ss". */
	public static String millis2String(long millis, String pattern) {
		// Makes a new formatter on each call because SimpleDateFormat is not thread-safe. The
		// device's default time zone applies.
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
	}
}
