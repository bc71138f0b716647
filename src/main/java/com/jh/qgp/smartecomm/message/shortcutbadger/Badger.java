/*
 * Contract for setting an app icon's badge count on a given component, and for listing the
 * launcher names an implementation supports.
 */
package com.jh.qgp.smartecomm.message.shortcutbadger;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface Badger {
    void executeBadge(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException;

    List<String> getSupportLaunchers();
}
