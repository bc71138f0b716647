package com.jh.precisecontrolcom.reformmanger.net.request;

import java.util.*;

/**
 * Fields that are never set keep their defaults: 0 for the int fields and null for StoreId.
 */
public class ReqReformListB {
    private int PageIndex;
    private int PageSize;
    private String StoreId;
    private int State;

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public void setState(int State) {
        this.State = State;
    }

}
