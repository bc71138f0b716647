package com.jh.precisecontrolcom.patrol.model.req;

import java.util.*;

/**
 * Write-only request holding AppId and InspectOptionTaskId, each stored unchanged, null included.
 */
public class ReqExamineInspct {
    private String AppId;

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    private String InspectOptionTaskId;

    public void setInspectOptionTaskId(String InspectOptionTaskId) {
        this.InspectOptionTaskId = InspectOptionTaskId;
    }

}
