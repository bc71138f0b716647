package com.jh.templateinterface.event;

/**
 * The menu entry that is now selected.
 */
public class SelectEvent {
    /**
     * All three stay null until set. Receivers get only what the sender filled in to identify the
     * selected entry.
     */
    private String id;
    private String code;
    private String business;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }
}
