package com.jh.jhwebview.patrol;

/** The device of a store that a page opens for binding or editing. */
public class PatrolTurnDeviceDTO {
    /**
     * Both ids come from the page's JSON as strings, and either may be null.
     */
    private String storeId;
    private String deviceId;

    public String getStoreId() {
        return storeId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
