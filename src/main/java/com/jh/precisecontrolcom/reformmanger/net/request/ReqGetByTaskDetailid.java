/*
 * Request holding a single task detail ID, which stays null until setTaskDetailId is called.
 */
package com.jh.precisecontrolcom.reformmanger.net.request;

public class ReqGetByTaskDetailid {
    private String taskDetailId;

    public String getTaskDetailId() {
        return taskDetailId;
    }

    public void setTaskDetailId(String taskDetailId) {
        this.taskDetailId = taskDetailId;
    }
}
