/*
 * Holds a map id, an integer area level and an area code string, each behind a getter and setter.
 */
package com.jh.amapcomponent.supermap.mode.requset;

public class GetMapEntranceConfigReq {

    private String MapId;
    /**
     * Reads 0 until setAreaLevel is called.
     */
    private int AreaLevel;
    private String AreaCode;

    public String getMapId() {
        return MapId;
    }

    public void setMapId(String mapId) {
        MapId = mapId;
    }

    public int getAreaLevel() {
        return AreaLevel;
    }

    public void setAreaLevel(int areaLevel) {
        AreaLevel = areaLevel;
    }

    public String getAreaCode() {
        return AreaCode;
    }

    public void setAreaCode(String areaCode) {
        AreaCode = areaCode;
    }
}
