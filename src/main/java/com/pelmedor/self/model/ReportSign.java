package com.pelmedor.self.model;

import java.util.*;

public class ReportSign {
    private String Remark;
    private String ImageBean;
    private String RoleName;

    public String getRemark() {
        return Remark;
    }

    public String getImageBean() {
        return ImageBean;
    }

    public String getRoleName() {
        return RoleName;
    }

}
