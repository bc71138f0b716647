package com.jh.amapcomponent.supermap.xml;

import java.util.List;

/** A first-level group of the map's filters, with its sections. */
public class MapFilterFirstXML {
    private String code;
    private String imageIcon;
    private String imageurl;
    private String name;
    /**
     * False until setmIsSelecte is called.
     */
    private boolean mIsSelecte;
    /**
     * Null until setSeconds; holds the caller's list itself, so later changes to that list show
     * here.
     */
    private List<MapFilterSecondXML> seconds;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setImageIcon(String imageIcon) {
        this.imageIcon = imageIcon;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setmIsSelecte(boolean mIsSelecte) {
        this.mIsSelecte = mIsSelecte;
    }

    public void setSeconds(List<MapFilterSecondXML> seconds) {
        this.seconds = seconds;
    }
}
