package com.jh.precisecontrolcom.reformmanger.net.request;

import java.util.*;

public class ReqSupervise {
    private String TaskDetailId;

    public void setTaskDetailId(String TaskDetailId) {
        this.TaskDetailId = TaskDetailId;
    }

}
