/*
 * Sets or clears the launcher icon badge count. setNum and cancel call ShortcutBadger directly and
 * return its success flag. setNumSerivice instead starts BadgeIntentService, passing the count in
 * the extra "badgeCount", and returns nothing.
 */
package com.jh.qgp.smartecomm.message.shortcutbadger.util;

import android.content.Context;
import android.content.Intent;

import com.jh.qgp.smartecomm.message.shortcutbadger.BadgeIntentService;
import com.jh.qgp.smartecomm.message.shortcutbadger.ShortcutBadger;
import com.jh.utils.ServiceUtils;

public class NotifyIcon {

    public static boolean setNum(Context context, int count) {
        return ShortcutBadger.applyCount(context, count);
    }

    public static void setNumSerivice(Context context, int count) {
        ServiceUtils.startService(context,
                new Intent(context, BadgeIntentService.class).putExtra("badgeCount", count));
    }

    public static boolean cancel(Context context) {
        return ShortcutBadger.removeCount(context);
    }
}
