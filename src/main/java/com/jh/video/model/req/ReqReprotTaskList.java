package com.jh.video.model.req;

/**
 * Asks for the report classes of an app in one area (province, city, district codes).
 */
public class ReqReprotTaskList {
    /**
     * The field names start with capitals, unlike the setters; keep them if the object is
     * serialized by field name.
     */
    private String AppId;
    private String ProvinceCode;
    private String CityCode;
    private String DistrictCode;

    public void setAppId(String appId) { AppId = appId; }
    public void setProvinceCode(String provinceCode) { ProvinceCode = provinceCode; }
    public void setCityCode(String cityCode) { CityCode = cityCode; }
    public void setDistrictCode(String districtCode) { DistrictCode = districtCode; }
}
