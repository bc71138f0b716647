package com.jh.common.login;

/**
 * Told by ILoginService once the user has logged out.
 */
public interface DoAfterLogout {
    /**
     * Called after the session is cleared and the broadcast sent, on the thread that called
     * logout.
     */
    void doAfterLogout();
}
