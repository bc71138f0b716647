package com.jh.jhwebview.location;

/** The device's place as a page gets it; cacheInfo tells that it is the last place kept, not a new fix. */
public class LocationForWebDTO {
    private String addresses;
    /**
     * Latitude and longitude are text here, unlike CollectInfo's doubles, so they reach the page
     * as strings.
     */
    private String latitude;
    private String longitude;
    private String province;
    private String city;
    private String district;
    private String areaCode;
    private String areaCodeAds;
    /**
     * This is false by default, so a new holder counts as a new fix until setCacheInfo(true) is
     * called.
     */
    private boolean cacheInfo;

    /**
     * The getters and setters do nothing beyond holding each value.
     */
    public String getAddresses() {
        return addresses;
    }

    public void setAddresses(String addresses) {
        this.addresses = addresses;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaCodeAds() {
        return areaCodeAds;
    }

    public void setAreaCodeAds(String areaCodeAds) {
        this.areaCodeAds = areaCodeAds;
    }

    public boolean getCacheInfo() {
        return cacheInfo;
    }

    public void setCacheInfo(boolean cacheInfo) {
        this.cacheInfo = cacheInfo;
    }
}
