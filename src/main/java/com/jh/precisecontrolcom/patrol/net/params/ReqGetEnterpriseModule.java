package com.jh.precisecontrolcom.patrol.net.params;

import java.util.*;

public class ReqGetEnterpriseModule {
    private String AppId;

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    /**
     * All three are primitives, so an unset PageIndex, PageSize or RateState reads 0.
     */
    private int PageIndex;
    private int PageSize;
    private int RateState;

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setRateState(int RateState) {
        this.RateState = RateState;
    }

}
