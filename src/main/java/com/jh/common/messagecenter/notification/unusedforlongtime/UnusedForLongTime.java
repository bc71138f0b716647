package com.jh.common.messagecenter.notification.unusedforlongtime;

import android.content.Context;

/**
 * Records when the app was last used, where UnusedForLongTimeService keeps it, for the reminder
 * after a long time unused.
 */
public class UnusedForLongTime {
    public static void record(Context context, boolean open) {
        // Uses the same file and key as UnusedForLongTimeService, so the two must change together.
        context.getSharedPreferences("unusedForLongTime", Context.MODE_PRIVATE).edit()
                .putLong("lastOpen", System.currentTimeMillis()).apply();
    }
}
