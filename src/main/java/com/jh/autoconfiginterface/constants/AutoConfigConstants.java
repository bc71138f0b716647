/*
 * Shared string keys: a component name and the user tag key.
 */
package com.jh.autoconfiginterface.constants;

public class AutoConfigConstants {
    public static final String AUTOCONFIGCOMPONENT = "AutoConfigComponent";

    // 用户标签key
    public static final String AUTOCONFIG_USER_KEY = "autoconfig_user_key";
}
