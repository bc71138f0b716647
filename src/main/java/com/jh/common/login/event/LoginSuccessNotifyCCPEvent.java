package com.jh.common.login.event;

/**
 * Posted when the organisation login after a user login has succeeded.
 */
public class LoginSuccessNotifyCCPEvent {
}
