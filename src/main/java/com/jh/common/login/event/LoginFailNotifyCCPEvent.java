package com.jh.common.login.event;

/**
 * Posted when the organisation login after a user login has failed, with the error.
 */
public class LoginFailNotifyCCPEvent {
    /**
     * Null unless it has been set.
     */
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
