package com.jh.paymentcomponentinterface.model;

/**
 * A page to open in the web view: its address and title.
 */
public class CusTomTable {
    /**
     * Both fields stay null until their setters run.
     */
    private String hrefUrl;
    private String name;

    public String getHrefUrl() {
        return hrefUrl;
    }

    public void setHrefUrl(String hrefUrl) {
        this.hrefUrl = hrefUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
