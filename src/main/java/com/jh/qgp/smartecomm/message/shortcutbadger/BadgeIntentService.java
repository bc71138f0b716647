package com.jh.qgp.smartecomm.message.shortcutbadger;

import android.app.IntentService;
import android.content.Intent;

/** Applies the count that NotifyIcon.setNumSerivice hands over under "badgeCount". */
public class BadgeIntentService extends IntentService {

    public BadgeIntentService() {
        // The name of the worker thread.
        super("BadgeIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // A missing extra gives 0, which clears the badge.
            ShortcutBadger.applyCount(getApplicationContext(), intent.getIntExtra("badgeCount", 0));
        }
    }
}
