package com.jh.jhwebview.dto;

/** The device and place data that a form page collects with its answers. */
public class CollectInfo {
    private double longitude;
    private double latitude;
    private String userId;
    private String appId;
    private String deviceType;
    private String resolution;
    private String os;
    private String model;
    private String deviceId;
    private String mac;
    private String ip;
    private String province;
    private String city;
    private String district;

    /**
     * Longitude comes before latitude, and both are doubles, so swapping them still compiles. The
     * same holds for the run of String arguments.
     */
    public CollectInfo(double longitude, double latitude, String userId, String appId, String deviceType,
                       String resolution, String os, String model, String deviceId, String mac, String ip,
                       String province, String city, String district) {
        // The fields have no setters, so they are fixed from here on.
        this.longitude = longitude;
        this.latitude = latitude;
        this.userId = userId;
        this.appId = appId;
        this.deviceType = deviceType;
        this.resolution = resolution;
        this.os = os;
        this.model = model;
        this.deviceId = deviceId;
        this.mac = mac;
        this.ip = ip;
        this.province = province;
        this.city = city;
        this.district = district;
    }
}
