/*
 * Holds the filter a self-check report list request is built from: region codes from province down
 * to community, a store name, start and end dates, and first- and second-level store type ids.
 * Every field is a String that starts out null. The setters store exactly what they are given and
 * do no checking or formatting.
 */
package com.jh.precisecontrolcom.selfcheckreport;

/**
 * 检查报告列表请求dto
 */
public class SelfCheckReportScreenDto {
    /**
     * Each region level is its own field, so a caller may set any subset of them and leave the
     * rest null.
     */
    private String ProvinceCode;
    private String CityCode;

    private String DistrictCode;

    private String LocationId;

    private String CommunityId;

    private String StoreName;

    /**
     * Dates are plain strings; nothing here fixes their format or checks that StartDate comes
     * before EndDate.
     */
    private String StartDate;
    private String EndDate;

    private String StoreTypeId;

    private String StoreSecTypeId;

    public String getStoreTypeId() {
        return StoreTypeId;
    }

    public void setStoreTypeId(String storeTypeId) {
        StoreTypeId = storeTypeId;
    }

    public String getStoreSecTypeId() {
        return StoreSecTypeId;
    }

    public void setStoreSecTypeId(String storeSecTypeId) {
        StoreSecTypeId = storeSecTypeId;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        ProvinceCode = provinceCode;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String districtCode) {
        DistrictCode = districtCode;
    }

    public String getLocationId() {
        return LocationId;
    }

    public void setLocationId(String locationId) {
        LocationId = locationId;
    }

    public String getCommunityId() {
        return CommunityId;
    }

    public void setCommunityId(String communityId) {
        CommunityId = communityId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }
}
