package com.jh.placerTemplate.event;

/**
 * A notification was opened; key names it.
 */
public class NotifyClickEvent {
    /**
     * Null unless setKey was called.
     */
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
