package com.jh.precisecontrolcom.selfexamination.net.params;

import java.util.*;

public class TaskNameLIstParam {
    private String TaskDate;
    private String StoreId;

    public void setTaskDate(String TaskDate) {
        this.TaskDate = TaskDate;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

}
