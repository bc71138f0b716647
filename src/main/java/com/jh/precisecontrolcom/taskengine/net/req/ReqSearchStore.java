package com.jh.precisecontrolcom.taskengine.net.req;

import java.util.*;

public class ReqSearchStore {
    private java.util.List<String> AreaCodes;

    public java.util.List<String> getAreaCodes() {
        return AreaCodes;
    }

}
