/*
 * Request that holds an area Level and Code as strings; the sample pairs Level 3 with Code 330000.
 */
package com.jh.intelligentcommunicate.dto.request;

public class GetAreaByLevelReq {


    /**
     * Level : 3
     * Code : 330000
     */

    private String Level;
    private String Code;

    public String getLevel() {
        return Level;
    }

    public void setLevel(String Level) {
        this.Level = Level;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }
}
