package com.jh.precisecontrolinterface.event;

import java.util.*;

/**
 * An AI examination result for one element. It is read-only.
 */
public class AIExamineEvent {
    private String EleId;
    private String ReusltType;
    private String ReusltTypeValue;

    public String getEleId() {
        return EleId;
    }

    public String getReusltType() {
        return ReusltType;
    }

    public String getReusltTypeValue() {
        return ReusltTypeValue;
    }

}
