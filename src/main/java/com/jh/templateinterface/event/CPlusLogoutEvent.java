package com.jh.templateinterface.event;

/**
 * Posted when the user logs out of the C+ account.
 */
public class CPlusLogoutEvent {
}
