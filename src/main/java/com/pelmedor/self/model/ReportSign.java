package com.pelmedor.self.model;

import java.util.*;

import com.jh.patrolupload.view.PatrolPicView;

/**
 * A signature for a report: the role, a remark and the image.
 */
public class ReportSign {
    private String Remark;
    private PatrolPicView.ImageBean ImageBean;
    private String RoleName;

    public String getRemark() {
        return Remark;
    }

    public PatrolPicView.ImageBean getImageBean() {
        return ImageBean;
    }

    public String getRoleName() {
        return RoleName;
    }

}
