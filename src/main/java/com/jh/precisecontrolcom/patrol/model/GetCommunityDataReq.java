package com.jh.precisecontrolcom.patrol.model;

import java.util.*;

public class GetCommunityDataReq {
    private String QueryType;

    public void setQueryType(String QueryType) {
        this.QueryType = QueryType;
    }

}
