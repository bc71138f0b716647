/*
 * Shared codes that the alert handler and receiver match against.
 */
package com.jh.amapcomponent.message;

public class MapContacts {

    public static final String MSG_CALL_POLICE_G_NUM = "137";

    public static final String MSG_CALL_POLICE_G = "CallPoliceG";
}
