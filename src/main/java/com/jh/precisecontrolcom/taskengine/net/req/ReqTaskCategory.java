package com.jh.precisecontrolcom.taskengine.net.req;

import java.util.*;

/**
 * The body of the category request. It is set only through the constructor.
 */
public class ReqTaskCategory {
    private String AppId;

    public ReqTaskCategory(String appId) {
        this.AppId = appId;
    }
}
