/*
 * Holds one threshold range: min and max values as Strings with a unit and its description, plus a
 * sub type id, an int HidHumidityType and a short ThresholdType.
 */
package com.jh.amapcomponent.supermap.mode.requset;

public class ThresholdSetting   {

    public String UnitDesc;
    public String Unit;
    /**
     * The only private field, reached only through its accessors; neither constructor sets it.
     */
    private String SubTypeId;
    public String MinValue;
    public String MaxValue;
    public int HidHumidityType;
    public short ThresholdType;



    public String getUnitDesc() {
        return UnitDesc;
    }

    public void setUnitDesc(String unitDesc) {
        UnitDesc = unitDesc;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }


    public String getSubTypeId() {
        return SubTypeId;
    }

    public void setSubTypeId(String subTypeId) {
        SubTypeId = subTypeId;
    }

    public String getMinValue() {
        return MinValue;
    }

    public void setMinValue(String minValue) {
        MinValue = minValue;
    }

    public String getMaxValue() {
        return MaxValue;
    }

    public void setMaxValue(String maxValue) {
        MaxValue = maxValue;
    }

    public int getHidHumidityType() {
        return HidHumidityType;
    }

    public void setHidHumidityType(int hidHumidityType) {
        HidHumidityType = hidHumidityType;
    }

    public short getThresholdType() {
        return ThresholdType;
    }

    public void setThresholdType(short thresholdType) {
        ThresholdType = thresholdType;
    }

    /**
     * The last parameter, though named subtypeId, is stored in ThresholdType, and type goes to
     * HidHumidityType, so SubTypeId stays null.
     */
    public ThresholdSetting(String unitName, String unit, String minValue, String maxValue,int type, short subtypeId) {
        super();
        UnitDesc = unitName;
        Unit = unit;
        MinValue = minValue;
        MaxValue = maxValue;
        HidHumidityType = type;
        ThresholdType = subtypeId;
    }

    /**
     * Leaves every field at its default: null Strings and zero numbers.
     */
    public ThresholdSetting() {
        super();
    }
}
