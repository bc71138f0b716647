/*
 * Sets or clears the app icon's badge count through ShortcutBadger, either directly or by handing
 * the count to BadgeIntentService. When the "qgpyijiecomponent" component is present, setNum
 * ignores the count passed in and shows the unread-message count from the shopping-cart
 * implementation instead.
 */
package com.jh.intelligentcommunicate.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jh.qgp.smartecomm.message.shortcutbadger.BadgeIntentService;
import com.jh.qgp.smartecomm.message.shortcutbadger.ShortcutBadger;
import com.jh.qgp.qgppubliccomponentinterface.interfaces.IAddShoppingCart;
import com.jh.utils.ServiceUtils;

public class NotifyIcon {

    public static boolean setNum(Context context, int count) {
        boolean result = false;
        if (Components.hasComponent("qgpyijiecomponent")) {
            count = getQGPUnRedMessageCount();
        }
        Log.i("CommunicateAppInit", "" + count);
        // Returns whatever ShortcutBadger reports, so the initial false is always replaced.
        result = ShortcutBadger.applyCount(context, count);
        return result;
    }

    public static void setNumSerivice(Context context, int count) {
        Intent intent = new Intent(context, BadgeIntentService.class);
        intent.putExtra("badgeCount", count);
        // The count travels in the "badgeCount" extra for the service to apply.
        ServiceUtils.startService(context, intent);
    }

    public static int getQGPUnRedMessageCount() {
        IAddShoppingCart impl = (IAddShoppingCart) ImplerControl.getInstance().getImpl("qgppubliccomponent", "IAddShoppingCart", null);
        if (impl != null) {
            return impl.getUnRedMsgCount(0);
        }
        // With no "IAddShoppingCart" implementation registered, the badge falls back to 0.
        return 0;
    }

    public static boolean cancel(Context context) {
        return ShortcutBadger.removeCount(context);
    }

}
