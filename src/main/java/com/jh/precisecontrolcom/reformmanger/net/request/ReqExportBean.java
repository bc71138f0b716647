/*
 * Request body for exporting a table of records. It carries app and user IDs, a date range,
 * business type, expiration, store type and sub-type, level, parent code, the about-user flag,
 * store ID, role name, a state and paging values. It has only fields and accessors: every String
 * starts null, every int starts at 0 and the boolean starts false.
 */
package com.jh.precisecontrolcom.reformmanger.net.request;

/**
 * 导出表
 */
public class ReqExportBean {

    private String AppId;
    private String UserId;
    private String BeginDate;
    private String EndDate;
    /**
     * Business type is a String here, while ReqReformCount holds businessType as an int.
     */
    private String BusinessType;
    private String Expiration;
    private String StoreTypeId;
    private String StoreSecTypeId;
    private String Level;
    private String ParentCode;
    /**
     * Defaults to false; its accessors are isAboutUser and setAboutUser, which drop the Is prefix
     * of the field name.
     */
    private boolean IsAboutUser;
    private String StoreId;
    private String RoleName;
    /**
     * The only field here named in lower case; keep the name as is, because any mapping of this
     * object by field name would use it verbatim.
     */
    private int state;
    /**
     * PageIndex and PageSize both default to 0, so a request that never sets them carries 0 for
     * both index and size.
     */
    private int PageIndex;
    private int PageSize;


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

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getBusinessType() {
        return BusinessType;
    }

    public void setBusinessType(String businessType) {
        BusinessType = businessType;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public String getStoreTypeId() {
        return StoreTypeId;
    }

    public void setStoreTypeId(String storeTypeId) {
        StoreTypeId = storeTypeId;
    }

    public String getStoreSecTypeId() {
        return StoreSecTypeId;
    }

    public void setStoreSecTypeId(String storeSecTypeId) {
        StoreSecTypeId = storeSecTypeId;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getParentCode() {
        return ParentCode;
    }

    public void setParentCode(String parentCode) {
        ParentCode = parentCode;
    }

    public boolean isAboutUser() {
        return IsAboutUser;
    }

    public void setAboutUser(boolean aboutUser) {
        IsAboutUser = aboutUser;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }
}
