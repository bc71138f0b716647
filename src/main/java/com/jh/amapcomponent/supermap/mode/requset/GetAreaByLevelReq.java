/*
 * Holds a level and a code as two Strings; here the level is text, not an int as in
 * ChangeMapRequest.
 */
package com.jh.amapcomponent.supermap.mode.requset;

public class GetAreaByLevelReq {

    private String Level;
    private String Code;

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }
}
