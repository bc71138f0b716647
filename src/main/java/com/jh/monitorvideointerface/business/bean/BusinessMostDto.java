package com.jh.monitorvideointerface.business.bean;

/**
 * Where a business recording is made: its coordinates, city and district codes and address.
 */
public class BusinessMostDto {
    /**
     * Latitude and longitude are 0.0 until set, so an unset position reads the same as a real one
     * at 0,0; the strings stay null.
     */
    private double latitude;
    private double longitude;
    private String cityCode;
    private String districtCode;
    private String address;

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getDistrictCode() { return districtCode; }
    public void setDistrictCode(String districtCode) { this.districtCode = districtCode; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
}
