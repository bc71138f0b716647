package com.pelmedor.cordovaInterface.event;

/** Asks the open web page to run a script (a scanned value handed to the page). */
public class WebEventCordova {
    /**
     * The script for the page to run; null until setJsToWeb is called.
     */
    private String jsToWeb;

    public void setJsToWeb(String jsToWeb) {
        this.jsToWeb = jsToWeb;
    }
}
