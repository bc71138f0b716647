package com.jh.deviceinterface.model;

/** New data of a device, as a script for the open web page. */
public class DeviceDataFrushEvent {
    /**
     * Carried as given; null until set.
     */
    private String jsToWeb;

    public String getJsToWeb() {
        return jsToWeb;
    }

    public void setJsToWeb(String jsToWeb) {
        this.jsToWeb = jsToWeb;
    }
}
