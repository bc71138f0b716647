package com.jh.amapcomponent.attendance.dto;

import com.jh.amapcomponent.attendance.RegionItem;

import java.util.List;

/**
 * The footprint request's answer: code 200 with the people's last footprints, or a message.
 */
public class FootMarksRes {
    /**
     * 200 means data holds the footprints; any other code comes with msg.
     */
    private int code;
    private String msg;
    private List<RegionItem> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<RegionItem> getData() {
        return data;
    }
}
