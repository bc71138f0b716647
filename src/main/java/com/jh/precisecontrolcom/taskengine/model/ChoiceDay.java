package com.jh.precisecontrolcom.taskengine.model;

import java.util.*;

/**
 * One day to pick for a repeating task. It starts unchecked.
 */
public class ChoiceDay {
    private String Value;
    private String Key;
    private boolean CheckEd;

    /**
     * The value comes first and the key second, the reverse of how they are often named.
     */
    public ChoiceDay(String value, String key) {
        this.Value = value;
        this.Key = key;
    }

    public String getValue() {
        return Value;
    }

    public String getKey() {
        return Key;
    }

    public boolean isCheckEd() {
        return CheckEd;
    }

    public void setCheckEd(boolean CheckEd) {
        this.CheckEd = CheckEd;
    }

}
