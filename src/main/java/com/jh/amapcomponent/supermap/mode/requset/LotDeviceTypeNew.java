/*
 * Gathers the settings for one device in a store: app, user and store ids, the device's id, sub
 * id, SN, type code, type id and type name, its place, a monitor way and value, frequency and work
 * hours each paired with a unit string, a list of ThresholdSetting ranges and a list of work-time
 * entries. Every field is public and also has a getter and setter, and both routes read and write
 * the same field.
 */
package com.jh.amapcomponent.supermap.mode.requset;

import com.jh.amapcomponent.supermap.mode.response.LotDeviceNewType1ListResponse;

import java.util.List;

public class LotDeviceTypeNew {


    public String Name;
    public String AppId;
    public String UserId;
    public String StoreId;
    /**
     * Both monitor fields are ints and read 0 until set.
     */
    public int MonitorWay;
    public int MonitorWayValue;
    /**
     * A count and its unit travel as two separate strings, e.g. Frequency "5" with its unit text
     * in FrequencyUnit; WorkHours and WorkHoursUnit follow the same split.
     */
    public String Frequency;
    public String FrequencyUnit;
    public String WorkHours;
    public String WorkHoursUnit;
    /**
     * Each entry holds a min and max value with a unit; see ThresholdSetting.
     */
    public List<ThresholdSetting> ThresholdList;
    public String DeviceId;

    public String SubId;

    public String getSubId() {
        return SubId;
    }

    public void setSubId(String subId) {
        SubId = subId;
    }

    /**
     * Typed with the nested work-time bean of LotDeviceNewType1ListResponse, so entries read from
     * that response can be put here without conversion.
     */
    public List<LotDeviceNewType1ListResponse.ContentBean.IOTSceneBindBean.IOTSceneWorkTimesBean> WorkTimeList;

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    /**
     * Declared after its accessors; getSN and setSN act on this public field.
     */
    public String SN;

    /**
     * DeviceType is an int code, while DeviceTypeId and DeviceTypeName identify the type as text.
     */
    public int DeviceType;
    public String DeviceTypeId;
    public String DeviceTypeName;
    public String Place;
    public String PlaceId;


    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    public String getDeviceTypeId() {
        return DeviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        DeviceTypeId = deviceTypeId;
    }

    public String getDeviceTypeName() {
        return DeviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        DeviceTypeName = deviceTypeName;
    }

    public String getPlace() {
        return Place;
    }

    public void setPlace(String place) {
        Place = place;
    }

    public String getPlaceId() {
        return PlaceId;
    }

    public void setPlaceId(String placeId) {
        PlaceId = placeId;
    }


    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getMonitorWay() {
        return MonitorWay;
    }

    public void setMonitorWay(int monitorWay) {
        MonitorWay = monitorWay;
    }

    public int getMonitorWayValue() {
        return MonitorWayValue;
    }

    public void setMonitorWayValue(int monitorWayValue) {
        MonitorWayValue = monitorWayValue;
    }

    public String getFrequency() {
        return Frequency;
    }

    public void setFrequency(String frequency) {
        Frequency = frequency;
    }

    public String getFrequencyUnit() {
        return FrequencyUnit;
    }

    public void setFrequencyUnit(String frequencyUnit) {
        FrequencyUnit = frequencyUnit;
    }

    public String getWorkHours() {
        return WorkHours;
    }

    public void setWorkHours(String workHours) {
        WorkHours = workHours;
    }

    public String getWorkHoursUnit() {
        return WorkHoursUnit;
    }

    public void setWorkHoursUnit(String workHoursUnit) {
        WorkHoursUnit = workHoursUnit;
    }

    /**
     * Returns the stored list itself, so edits through the result change this object.
     */
    public List<ThresholdSetting> getThresholdList() {
        return ThresholdList;
    }

    public void setThresholdList(List<ThresholdSetting> thresholdList) {
        ThresholdList = thresholdList;
    }

    public List<LotDeviceNewType1ListResponse.ContentBean.IOTSceneBindBean.IOTSceneWorkTimesBean> getWorkTimeList() {
        return WorkTimeList;
    }

    public void setWorkTimeList(List<LotDeviceNewType1ListResponse.ContentBean.IOTSceneBindBean.IOTSceneWorkTimesBean> workTimeList) {
        WorkTimeList = workTimeList;
    }
}
