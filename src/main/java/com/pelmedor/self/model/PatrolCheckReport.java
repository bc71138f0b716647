package com.pelmedor.self.model;

import java.util.*;

import com.jh.patrolupload.view.PatrolPicView;

/**
 * A check's report: id, remark and image, all read-only here.
 */
public class PatrolCheckReport {
    private String Remark;
    private PatrolPicView.ImageBean ImageBean;
    private String Id;

    public String getRemark() {
        return Remark;
    }

    public PatrolPicView.ImageBean getImageBean() {
        return ImageBean;
    }

    public String getId() {
        return Id;
    }

}
