package com.pelmedor.self.model;

import java.util.*;

public class PatrolCheckReport {
    private String Remark;
    private String ImageBean;
    private String Id;

    public String getRemark() {
        return Remark;
    }

    public String getImageBean() {
        return ImageBean;
    }

    public String getId() {
        return Id;
    }

}
