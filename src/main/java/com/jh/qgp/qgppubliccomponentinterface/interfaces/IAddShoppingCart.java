package com.jh.qgp.qgppubliccomponentinterface.interfaces;

/**
 * The shop's public component (looked up as "qgppubliccomponent"), asked for its unread message
 * count.
 */
public interface IAddShoppingCart {
    /**
     * Returns the unread message count for the given type.
     */
    int getUnRedMsgCount(int type);
}
