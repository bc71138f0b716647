package com.jh.common.login.aidl;

/**
 * The login state that another process shares with this one.
 */
public interface ISharedLoginService {
}
