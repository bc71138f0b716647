package com.jh.jhwebview.patrol;

/** The store whose details a page opens: its id, name and place. */
public class PatrolTurnSchoolDTO {
    private String storeId;
    private String storeName;
    /**
     * The coordinates come as strings and may be null or empty, so parse them before use.
     */
    private String latitude;
    private String longitude;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
