package com.jh.precisecontrolcom.common.model.res;

import java.util.*;

public class ResGetPatrolImgList {
    private boolean IsSuccess;
    private int Data;
    private String Content;

    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public int getData() {
        return Data;
    }

    public String getContent() {
        return Content;
    }

}
