package com.jh.video.utils;

import android.content.Context;

/**
 * Converts dp to pixels with the screen density.
 */
public class DensityUtils {
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds: 10 dp at density 2.75 is 27.5, which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }
}
