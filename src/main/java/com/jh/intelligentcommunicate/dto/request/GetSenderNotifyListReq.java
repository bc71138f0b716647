package com.jh.intelligentcommunicate.dto.request;

/**
 * Asks for one page of the notices that the user sent or received, filtered by name.
 */public class GetSenderNotifyListReq {
    private String appId;
    private String userId;
    /**
     * cutType and searchType are plain ints with no range check here. If left unset, both carry 0.
     */
    private int cutType;
    private int searchType;
    /**
     * searchName is null until set and is not trimmed here.
     */
    private String searchName;
    private int pageIndex;
    private int pageSize;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCutType() {
        return cutType;
    }

    public void setCutType(int cutType) {
        this.cutType = cutType;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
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
}
