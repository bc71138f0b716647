package com.jh.publicintelligentsupersion.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Small text helpers of the list screens.
 */
public class TextUtil {

	/**
	 * Shows value in the view, or defaultValue when value is empty. A null view is skipped.
	 */
	public static void setTextViewValue(TextView view, String value, String defaultValue) {
		if (view == null) {
			return;
		}
		// TextUtils.isEmpty counts both null and "" as empty, so either shows defaultValue.
		view.setText(TextUtils.isEmpty(value) ? defaultValue : value);
	}

	/** dp to pixels, rounded. */
	public static int dp2px(Context context, float dp) {
		// Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5 +
		// 0.5 = 28px.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** The first length characters of text; a shorter text whole, null as "". */
	public static String substring(String text, int length) {
		if (text == null) {
			return "";
		}
		return text.length() > length ? text.substring(0, length) : text;
	}

	/**
	 * The request body in the form that the services of this version take: the JSON as it is.
	 */
	public static String parseHttpVersionRequst(String json) {
		return json;
	}
}
