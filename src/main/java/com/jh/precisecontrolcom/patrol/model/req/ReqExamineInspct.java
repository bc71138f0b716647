package com.jh.precisecontrolcom.patrol.model.req;

import java.util.*;

public class ReqExamineInspct {
    private String InspectOptionTaskId;

    public void setInspectOptionTaskId(String InspectOptionTaskId) {
        this.InspectOptionTaskId = InspectOptionTaskId;
    }

}
