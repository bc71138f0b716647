package com.jh.event;

/**
 * A menu entry was opened from the home page: its name, and whether it opened.
 */
public class FirstPageSortCoreEvent {
    private String name;
    /**
     * False by default, so an event posted without setSuccess reports that the entry did not open.
     */
    private boolean success;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
