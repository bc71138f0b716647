package com.jh.event;

/**
 * Posted when the settings page has shown the user's information.
 */
public class MenuShowEvent {
    private String msg;
    private int code;

    /**
     * msg and code are fixed when the event is built; this class has no setters.
     */
    public MenuShowEvent(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }
}
