/*
 * An empty event class with no fields, methods or state.
 */
package com.jh.common.login.event;

public class LoginEnterpriseEvent {
}
