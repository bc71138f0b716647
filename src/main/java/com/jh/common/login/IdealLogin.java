package com.jh.common.login;

/**
 * A login flow that replaces the login screen when the application holds one.
 */
public interface IdealLogin {
    /**
     * Returns nothing; the flow reports its outcome some other way.
     */
    void dealLogin();
}
