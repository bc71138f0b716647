package com.jh.amapcomponent.message;

/**
 * Request body for GetMapStoreBase: the store of a tapped map message and where the user is.
 */
public class MapPicDescRequset {
    private String StoreId;
    /**
     * Coordinates go as strings, so the caller chooses their format.
     */
    private String Lat;
    private String Lng;
    private String EquipmentStatus;

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public void setLng(String lng) {
        Lng = lng;
    }

    public void setEquipmentStatus(String equipmentStatus) {
        EquipmentStatus = equipmentStatus;
    }
}
