package com.jh.immediatelocationinterface.model;

import java.util.*;

/**
 * A reminder message of the location component, read-only here; MsgTime is text, not a parsed
 * time.
 */
public class LocationMessage {
    private String Title;
    private String MsgTime;

    public String getTitle() {
        return Title;
    }

    public String getMsgTime() {
        return MsgTime;
    }

}
