package com.jh.intelligentcommunicate.dto.request;

/**
 * Asks for one page of the stores' cooperation replies to a notice.
 */public class GetCooperateReq {
    /**
     * There is only the default constructor, so every field must be set. Otherwise the page values
     * stay 0 and the ids stay null.
     */
    private String userId;
    private String releaseId;
    private int pageIndex;
    private int pageSize;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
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
