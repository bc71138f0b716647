/*
 * One node of an area tree: each node has a code, name, parent code, level string and selection
 * flag, and SubData nests child nodes of the same type to any depth.
 */
package com.jh.precisecontrolcom.patrol.net.returnDto;

import java.util.List;

public class AreaInfoRes {
    private String Code;
    private String Name;
    private String ParentCode;
    private String Level;
    private boolean IsSelect;
    private List<AreaInfoRes> SubData;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getParentCode() {
        return ParentCode;
    }

    public void setParentCode(String parentCode) {
        ParentCode = parentCode;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    /**
     * The accessor pair is named IsSelected while the field is IsSelect, so property names taken
     * from these methods differ from the field name.
     */
    public boolean isIsSelected() {
        return IsSelect;
    }

    public void setIsSelected(boolean isSelect) {
        IsSelect = isSelect;
    }

    public List<AreaInfoRes> getSubData() {
        return SubData;
    }

    public void setSubData(List<AreaInfoRes> subData) {
        SubData = subData;
    }
}
