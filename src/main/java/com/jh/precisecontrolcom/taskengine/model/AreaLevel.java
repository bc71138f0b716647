package com.jh.precisecontrolcom.taskengine.model;

import java.util.*;

/**
 * One area level to choose from. Only the checked state can be changed on the client.
 */
public class AreaLevel {
    private String Name;
    private boolean CheckEd;
    private String Code;

    public String getName() {
        return Name;
    }

    public boolean isCheckEd() {
        return CheckEd;
    }

    public void setCheckEd(boolean CheckEd) {
        this.CheckEd = CheckEd;
    }

    public String getCode() {
        return Code;
    }

}
