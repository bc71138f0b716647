package com.jh.precisecontrolcom.patrol.net.params;

import java.util.*;

/**
 * Lat and Lng are strings, so any numeric format or range is left to whoever sets them.
 */
public class MapPicDescRequset {
    private String StoreId;
    private String Lat;
    private String Lng;
    private String EquipmentStatus;

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public void setLat(String Lat) {
        this.Lat = Lat;
    }

    public void setLng(String Lng) {
        this.Lng = Lng;
    }

    public void setEquipmentStatus(String EquipmentStatus) {
        this.EquipmentStatus = EquipmentStatus;
    }

}
