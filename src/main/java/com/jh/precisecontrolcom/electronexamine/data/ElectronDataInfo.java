package com.jh.precisecontrolcom.electronexamine.data;


public class ElectronDataInfo {
    private String EleId;
    private String StoreName;
    private String CheckTime;
    private String HandleType;
    private String HandleTypeValue;

    public String getEleId() {
        return EleId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public String getCheckTime() {
        return CheckTime;
    }

    public void setHandleType(String HandleType) {
        this.HandleType = HandleType;
    }

    /**
     * ElectronListAdapter shows this text as the row's state.
     */
    public String getHandleTypeValue() {
        return HandleTypeValue;
    }

    public void setHandleTypeValue(String HandleTypeValue) {
        this.HandleTypeValue = HandleTypeValue;
    }

}
