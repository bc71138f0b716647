package com.jh.precisecontrolcom.aiexamine.area;

import java.util.*;

public class StreetInfo {
    private String SelectName;
    private String SelectValue;

    public String getSelectName() {
        return SelectName;
    }

    public String getSelectValue() {
        return SelectValue;
    }

}
