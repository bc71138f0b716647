/*
 * Mutable bean that carries a store id, an sn, a channel number, a default flag, three timestamps,
 * a pull state, and system, org, app and user identifiers. Its getters and setters store and
 * return values exactly as given, with no checks. Nothing in it depends on the order of calls; a
 * reader sees only what was last set.
 */
package com.jh.tencentlive.task;

public class AddEquipmentMonitorDataReq {

    private String StoreId;
    private String sn;
    private String ChanelNo;
    /**
     * Primitive, so it reads false until set; its getter is named isIsDefault because the field
     * name already begins with Is.
     */
    private boolean IsDefault;
    /**
     * The long timestamps and the int PullState are primitives that read 0 when never set, so 0
     * cannot be told apart from unset; the String fields read null instead.
     */
    private long StartTimestamp;
    private long PullTimestamp;
    private int PullState;
    private long StopTimestamp;
    private String SystemType;
    private String OrgId;
    private String AppId;
    private String UserId;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getChanelNo() {
        return ChanelNo;
    }

    public void setChanelNo(String ChanelNo) {
        this.ChanelNo = ChanelNo;
    }

    public boolean isIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(boolean IsDefault) {
        this.IsDefault = IsDefault;
    }

    public long getStartTimestamp() {
        return StartTimestamp;
    }

    public void setStartTimestamp(long StartTimestamp) {
        this.StartTimestamp = StartTimestamp;
    }

    public long getPullTimestamp() {
        return PullTimestamp;
    }

    public void setPullTimestamp(long PullTimestamp) {
        this.PullTimestamp = PullTimestamp;
    }

    public int getPullState() {
        return PullState;
    }

    public void setPullState(int PullState) {
        this.PullState = PullState;
    }

    public long getStopTimestamp() {
        return StopTimestamp;
    }

    public void setStopTimestamp(long StopTimestamp) {
        this.StopTimestamp = StopTimestamp;
    }

    public String getSystemType() {
        return SystemType;
    }

    public void setSystemType(String SystemType) {
        this.SystemType = SystemType;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }
}
