package com.jh.precisecontrolcom.patrol.model;

import java.util.*;

/**
 * Every field is set only, and nothing in this class reads them back.
 */
public class GetCommunityDataReq {
    private String UserId;

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
    private String AppId;

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }
    private String OrgId;

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    private String QueryType;

    public void setQueryType(String QueryType) {
        this.QueryType = QueryType;
    }

}
