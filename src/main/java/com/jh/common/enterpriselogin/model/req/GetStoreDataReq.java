package com.jh.common.enterpriselogin.model.req;

/**
 * Searches the stores that an enterprise login may choose.
 */
public class GetStoreDataReq {
    private String AppId;
    private String Condition;
    /**
     * Primitive doubles: a search without a location still carries 0.0 and 0.0 under field-name
     * serialization, not absent fields.
     */
    private double Latitude;
    private double Longitude;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getCondition() {
        return Condition;
    }

    public void setCondition(String Condition) {
        this.Condition = Condition;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }
}
