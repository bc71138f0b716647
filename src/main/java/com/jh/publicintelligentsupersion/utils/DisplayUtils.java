package com.jh.publicintelligentsupersion.utils;

import android.content.Context;

/**
 * Screen sizes and dp conversion.
 */
public class DisplayUtils {

	/** dp to pixels, rounded. */
	public static int dip2px(Context context, float dp) {
		// Adding 0.5 before truncating rounds to the nearest pixel, e.g. 15 dp at density 1.5:
		// 22.5 + 0.5 gives 23.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** Width of the screen in pixels. */
	public static int getWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** Height of the screen in pixels. */
	public static int getHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
