package com.jh.precisecontrolcom.electronexamine.data;

import java.util.*;

public class ElectronDataInfo {
    private String EleId;
    private String HandleType;
    private String HandleTypeValue;

    public String getEleId() {
        return EleId;
    }

    public void setHandleType(String HandleType) {
        this.HandleType = HandleType;
    }

    public void setHandleTypeValue(String HandleTypeValue) {
        this.HandleTypeValue = HandleTypeValue;
    }

}
