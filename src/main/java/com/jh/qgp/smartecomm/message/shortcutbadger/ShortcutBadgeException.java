/*
 * Checked exception for badge failures, with an optional underlying exception kept as its cause.
 */
package com.jh.qgp.smartecomm.message.shortcutbadger;

public class ShortcutBadgeException extends Exception {
    public ShortcutBadgeException(String message) {
        super(message);
    }

    public ShortcutBadgeException(String message, Exception cause) {
        super(message, cause);
    }
}
