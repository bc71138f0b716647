package com.jh.qgp.smartecomm.message.shortcutbadger.impl;

/**
 * Class that contains the badge intent action constants
 *
 */
public interface IntentConstants {

    /**
     * Default badge count update intent action
     */
    String DEFAULT_INTENT_ACTION                                     = "android.intent.action.BADGE_COUNT_UPDATE";
    /**
     * Second badge update action, used alongside the default one; must match whatever receiver
     * listens for it.
     */
    String DEFAULT_OREO_INTENT_ACTION = "me.leolin.shortcutbadger.BADGE_COUNT_UPDATE";
}
