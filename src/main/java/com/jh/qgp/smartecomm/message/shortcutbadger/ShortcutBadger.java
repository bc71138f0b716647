package com.jh.qgp.smartecomm.message.shortcutbadger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.jh.qgp.smartecomm.message.shortcutbadger.impl.IntentConstants;

import java.util.Arrays;
import java.util.List;

/**
 * Shows a count on the app's launcher icon through a Badger; the default one broadcasts the
 * badge intents that launchers listen for.
 */
public final class ShortcutBadger {

    /**
     * Sends both actions, so a launcher listening for either one gets the count.
     */
    private static Badger badger = new Badger() {
        @Override
        public void executeBadge(Context context, ComponentName componentName, int badgeCount) {
            for (String action : Arrays.asList(IntentConstants.DEFAULT_INTENT_ACTION,
                    IntentConstants.DEFAULT_OREO_INTENT_ACTION)) {
                Intent intent = new Intent(action);
                intent.putExtra("badge_count", badgeCount);
                // Package and class name the launcher activity, which is what launchers match the
                // badge to.
                intent.putExtra("badge_count_package_name", componentName.getPackageName());
                intent.putExtra("badge_count_class_name", componentName.getClassName());
                context.sendBroadcast(intent);
            }
        }

        @Override
        public List<String> getSupportLaunchers() {
            // Empty. applyCount does not consult it.
            return Arrays.asList();
        }
    };

    private ShortcutBadger() {
    }

    /** Returns false where the app has no launcher activity or the badge could not be shown. */
    public static boolean applyCount(Context context, int badgeCount) {
        try {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // With no launcher activity there is no icon to badge, so applyCount answers false.
            if (launch == null || launch.getComponent() == null) {
                throw new ShortcutBadgeException("No launcher activity in " + context.getPackageName());
            }
            badger.executeBadge(context, launch.getComponent(), badgeCount);
            return true;
        } catch (ShortcutBadgeException | RuntimeException e) {
            return false;
        }
    }

    public static boolean removeCount(Context context) {
        // A count of 0 clears the badge.
        return applyCount(context, 0);
    }
}
