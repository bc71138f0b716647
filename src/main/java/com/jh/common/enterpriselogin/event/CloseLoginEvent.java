/*
 * Has no fields, so receivers react to the event's type alone.
 */
package com.jh.common.enterpriselogin.event;

/**
 * 关闭登录event
 */
public class CloseLoginEvent {

    public CloseLoginEvent() {
    }
}
