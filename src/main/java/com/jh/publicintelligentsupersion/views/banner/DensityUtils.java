package com.jh.publicintelligentsupersion.views.banner;

import android.content.Context;

/**
 * Unit conversions of the banner views.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpVal) {
        // Rounds to the nearest pixel: 1.5dp at density 3 is 4.5 + 0.5 = 5px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
