package com.jh.multidex.event;

/**
 * Posted when the components are loaded; code 2 asks the start to leave the app.
 */
public class MultiDexEvent {
    private String msg;
    private int code;

    /**
     * Only the code can be read back; msg has no getter.
     */
    public MultiDexEvent(String msg, int code) {
        this.msg = msg;
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
