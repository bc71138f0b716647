package com.jh.amapcomponent.supermap.mode.requset;

import java.io.Serializable;

/**
 * Asks for a store's base data before its detail screen opens.
 */
public class MapStoreDetailRequset implements Serializable {
    private String StoreId;
    /**
     * Coordinates and status go as text; EquipmentStatus comes back as an int in
     * MapStoreDetailRes.
     */
    private String Lat;
    private String Lng;
    private String EquipmentStatus;

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public void setLat(String lat) {
        this.Lat = lat;
    }

    public void setLng(String lng) {
        this.Lng = lng;
    }

    public void setEquipmentStatus(String equipmentStatus) {
        this.EquipmentStatus = equipmentStatus;
    }
}
