package com.jh.precisecontrolcom.message.utils;

/**
 * The launcher badge of unread messages: the same as the mall's.
 */
public class NotifyIcon extends com.jh.qgp.smartecomm.message.shortcutbadger.util.NotifyIcon {
}
