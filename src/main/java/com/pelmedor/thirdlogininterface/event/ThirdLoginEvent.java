package com.pelmedor.thirdlogininterface.event;

/**
 * Posted when a third-party login has succeeded.
 */
public class ThirdLoginEvent {
}
