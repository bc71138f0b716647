/*
 * Has no fields; receivers react only to the event's type.
 */
package com.jh.common.enterpriselogin.event;

/**
 * 先设置密码的通知
 */
public class SetPwdEvent {

    public SetPwdEvent() {
    }
}
