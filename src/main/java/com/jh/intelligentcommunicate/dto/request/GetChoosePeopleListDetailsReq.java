package com.jh.intelligentcommunicate.dto.request;

/**
 * Asks for one page of the people of a group, found by a key.
 */public class GetChoosePeopleListDetailsReq {
    private String appId;
    /**
     * pageIndex and pageSize are not range-checked here. The no-argument constructor leaves both
     * at 0, so a request built that way asks with 0 for each.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * keyword is null until set. Nothing here trims it or turns an empty key into null.
     */
    private String keyword;
    private String departmentId;
    private String orgId;

    public GetChoosePeopleListDetailsReq() {
    }

    public GetChoosePeopleListDetailsReq(String appId, int pageIndex, int pageSize, String keyword, String departmentId, String orgId) {
        this.appId = appId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.keyword = keyword;
        this.departmentId = departmentId;
        this.orgId = orgId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
