package com.jh.intelligentcommunicate.area.data;

/**
 * One area of the area tree (province, city, district...): its code, its level and its parent's code; select marks it chosen on the screen.
 */public class AreaInfoData {
    /**
     * The code is what AreaDataManage matches chosen areas by.
     */
    private String code;
    private String name;
    private String level;
    /**
     * The areas arrive as one flat list, and this code is the only link to the parent level.
     */
    private String parentCode;
    /**
     * select is only a screen flag; AreaDataManage does not read it.
     */
    private boolean select;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
