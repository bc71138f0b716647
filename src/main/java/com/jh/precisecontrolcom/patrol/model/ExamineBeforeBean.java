package com.jh.precisecontrolcom.patrol.model;

import java.util.*;

/**
 * Update has a setter but no getter. NewSubTaskId and DetailType have getters but no setter, so
 * nothing in this class assigns them and they stay null unless filled from outside.
 */
public class ExamineBeforeBean {
    private String StoreId;
    private boolean Manager;
    private String SubTaskId;
    private String TaskDate;
    private boolean Update;
    private String ClassificationId;
    private String NewSubTaskId;
    private String DetailType;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public boolean isManager() {
        return Manager;
    }

    public void setManager(boolean Manager) {
        this.Manager = Manager;
    }

    public String getSubTaskId() {
        return SubTaskId;
    }

    public void setSubTaskId(String SubTaskId) {
        this.SubTaskId = SubTaskId;
    }

    public String getTaskDate() {
        return TaskDate;
    }

    public void setTaskDate(String TaskDate) {
        this.TaskDate = TaskDate;
    }

    public void setUpdate(boolean Update) {
        this.Update = Update;
    }

    public String getClassificationId() {
        return ClassificationId;
    }

    public void setClassificationId(String ClassificationId) {
        this.ClassificationId = ClassificationId;
    }

    public String getNewSubTaskId() {
        return NewSubTaskId;
    }

    public String getDetailType() {
        return DetailType;
    }

}
