package com.jh.common.app.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes and the app's theme.
 */
public class CommonUtils {

    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel: 3 dp at density
     * 1.5 is 4.5, which gives 5.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The screen's size in pixels. */
    public static DisplayMetrics getScreenPix(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /** The index of the app's theme: it ships one, the first. */
    public static int getThemeIndex(Context context) {
        return 0;
    }
}
