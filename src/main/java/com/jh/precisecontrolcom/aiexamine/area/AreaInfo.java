package com.jh.precisecontrolcom.aiexamine.area;

import java.util.*;

public class AreaInfo {
    private List<AreaInfo> ChildArea;
    private String Code;
    private int Level;
    private String Name;
    private String ParentCode;
    private boolean Checked;

    public AreaInfo() {
    }

    public AreaInfo(String code, String name, String parentCode, String level, boolean checked) {
        // Text that is not all digits becomes 0: null, "", "-1" or " 3". "3" becomes 3. Digits
        // beyond int range, such as "99999999999", throw NumberFormatException.
        this(code, name, parentCode, checked, level == null || !level.matches("\\d+") ? 0 : Integer.parseInt(level));
    }

    /**
     * This overload takes checked before level, the reverse of the string overload.
     */
    public AreaInfo(String code, String name, String parentCode, boolean checked, int level) {
        this.Code = code;
        this.Name = name;
        this.ParentCode = parentCode;
        this.Checked = checked;
        this.Level = level;
    }

    /**
     * Null until set. The dialog shows an empty list for it.
     */
    public List<AreaInfo> getChildArea() {
        return ChildArea;
    }

    public void setChildArea(List<AreaInfo> ChildArea) {
        this.ChildArea = ChildArea;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int Level) {
        this.Level = Level;
    }

    public String getName() {
        return Name;
    }

    public String getParentCode() {
        return ParentCode;
    }

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean Checked) {
        this.Checked = Checked;
    }

}
