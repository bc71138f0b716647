package com.jh.jhwebview.event;

/** A script with the app's common data for the open page, which the web view fragments run. */
public class CommonDataEvent {
    /**
     * This is a plain holder. Unlike WebEvent, it has no helper that posts it.
     */
    private String jsToWeb;

    public String getJsToWeb() {
        return jsToWeb;
    }

    public void setJsToWeb(String jsToWeb) {
        this.jsToWeb = jsToWeb;
    }
}
