/*
 * Carries query values for a video list request. These cover caller identity (app, user,
 * organization, joined store), paging, location filters, a request date, an activity, a queried
 * user and a list type. It is a plain holder with a getter and setter per field and no validation.
 * Unset strings stay null and unset ints stay 0, so callers must set every value the request
 * needs.
 */
package com.pelmedor.shortvideointerface.bean;

public class VodVideoParams {
    private String AppId;
    private String UserId;
    private String OrgId;
    private String JoinStoreId;
    /**
     * Paging values are stored as given, with no range check.
     */
    private int PageIndex;
    private int PageSize;
    /**
     * Coordinates and district are kept as strings, not numbers, so their formatting is entirely
     * up to the caller.
     */
    private String VideoLongitude;
    private String VideoLatitude;
    private String VideoDistrict;
    /**
     * This field is read and written through getRequestData and setRequestData, whose names differ
     * from the field's own.
     */
    private String RequestDate;
    private String ActivityId;
    /**
     * This is separate from UserId, so the two fields can hold different users.
     */
    private String QueryUserId;
    /**
     * Defaults to 0 until set; this class attaches no meaning to the values it takes.
     */
    private int VideoListType;
    public int getVideoListType() {
        return VideoListType;
    }

    public void setVideoListType(int videoListType) {
        VideoListType = videoListType;
    }

    public String getQueryUserId() {
        return QueryUserId;
    }

    public void setQueryUserId(String queryUserId) {
        QueryUserId = queryUserId;
    }

    public String getActivityId() {
        return ActivityId;
    }

    public void setActivityId(String activityId) {
        ActivityId = activityId;
    }

    public String getRequestData() {
        return RequestDate;
    }

    public void setRequestData(String requestData) {
        RequestDate = requestData;
    }

    public String getVideoDistrict() {
        return VideoDistrict;
    }

    public void setVideoDistrict(String videoDistrict) {
        VideoDistrict = videoDistrict;
    }

    public String getVideoLongitude() {
        return VideoLongitude;
    }

    public void setVideoLongitude(String videoLongitude) {
        VideoLongitude = videoLongitude;
    }

    public String getVideoLatitude() {
        return VideoLatitude;
    }

    public void setVideoLatitude(String videoLatitude) {
        VideoLatitude = videoLatitude;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getJoinStoreId() {
        return JoinStoreId;
    }

    public void setJoinStoreId(String joinStoreId) {
        JoinStoreId = joinStoreId;
    }
}
