package com.jh.precisecontrolcom.taskengine.model;

import java.util.*;

public class TaskCategory {
    private String CategoryId;
    private String Name;

    public String getCategoryId() {
        return CategoryId;
    }

    public String getName() {
        return Name;
    }

}
