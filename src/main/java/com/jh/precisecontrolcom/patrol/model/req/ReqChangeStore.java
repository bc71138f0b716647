package com.jh.precisecontrolcom.patrol.model.req;

import java.util.*;

public class ReqChangeStore {
    private String Type;

    public void setType(String Type) {
        this.Type = Type;
    }

}
