package com.jh.intelligentcommunicate.dto.request;

import java.util.List;

/**
 * Asks for one page of a notice's receivers of one read state.
 */public class NoticeDetailsPeopleListReq {
    private String releaseId;
    /**
     * readType, type and the two page values are ints without range checks. The no-argument
     * constructor leaves all four at 0.
     */
    private int readType;
    private int pageIndex;
    private int pageSize;
    private int type;
    private List<String> locationIds;

    public NoticeDetailsPeopleListReq() {
    }

    public NoticeDetailsPeopleListReq(String releaseId, int readType, int pageIndex, int pageSize, int type, List<String> locationIds) {
        this.releaseId = releaseId;
        this.readType = readType;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.type = type;
        // The list is kept by reference, not copied, so later changes the caller makes to it show
        // in this request.
        this.locationIds = locationIds;
    }

    public String getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }

    public int getReadType() {
        return readType;
    }

    public void setReadType(int readType) {
        this.readType = readType;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getLocationIds() {
        return locationIds;
    }

    /**
     * The setter also stores the caller's list itself, and null stays null.
     */
    public void setLocationIds(List<String> locationIds) {
        this.locationIds = locationIds;
    }
}
