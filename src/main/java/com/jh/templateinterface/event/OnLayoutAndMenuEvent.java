package com.jh.templateinterface.event;

/**
 * A new layout and menu were downloaded (as the *_old.xml files) for this version; flag tells
 * that the app now has a layout of its own.
 */
public class OnLayoutAndMenuEvent {
    private String version;
    private boolean flag;

    /**
     * Both values are fixed here. flag is true when the app now has a layout of its own.
     */
    public OnLayoutAndMenuEvent(String version, boolean flag) {
        this.version = version;
        this.flag = flag;
    }

    public String getVersion() {
        return version;
    }

    public boolean isFlag() {
        return flag;
    }
}
