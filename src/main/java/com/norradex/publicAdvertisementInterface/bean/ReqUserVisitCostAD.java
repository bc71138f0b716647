package com.norradex.publicAdvertisementInterface.bean;

/**
 * That a user has seen or clicked an advertisement that may reward them: the request's app, user,
 * page and device (AdvertiseRequestDTO), with which advertisement and where.
 */
public class ReqUserVisitCostAD extends AdvertiseRequestDTO {
    /**
     * These add to the inherited fields. ADId, DeviceId and VisitType also appear in
     * AdsSubmitRequestDTO, but the two classes share no base, so each must be set on its own.
     */
    private String FromAppId;
    private String ADId;
    /**
     * AdPosition and VisitType are 0 until set.
     */
    private int AdPosition;
    private String DeviceId;
    private int VisitType;

    public String getFromAppId() {
        return FromAppId;
    }

    public void setFromAppId(String FromAppId) {
        this.FromAppId = FromAppId;
    }

    public String getADId() {
        return ADId;
    }

    public void setADId(String ADId) {
        this.ADId = ADId;
    }

    public int getAdPosition() {
        return AdPosition;
    }

    public void setAdPosition(int AdPosition) {
        this.AdPosition = AdPosition;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String DeviceId) {
        this.DeviceId = DeviceId;
    }

    public int getVisitType() {
        return VisitType;
    }

    public void setVisitType(int VisitType) {
        this.VisitType = VisitType;
    }
}
