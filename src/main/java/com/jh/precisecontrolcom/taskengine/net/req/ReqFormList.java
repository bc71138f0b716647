/*
 * Mutable request bean for a form-list query: form type, app, org, user and role identifiers plus
 * a page number and page size. Each setter only stores its argument, with no checks, so string
 * fields stay null and the two int fields stay 0 until set.
 */
package com.jh.precisecontrolcom.taskengine.net.req;

public class ReqFormList {

    private String FormType;
    private String AppId;
    private String OrgId;
    /**
     * PageNo and PageSize are primitive ints, so an unset page cannot be told apart from an
     * explicit 0; callers must set both before the request is used.
     */
    private int PageNo;
    private int PageSize;
    private String UserId;
    private String RoleName;

    public String getFormType() {
        return FormType;
    }

    public void setFormType(String FormType) {
        this.FormType = FormType;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int PageNo) {
        this.PageNo = PageNo;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String RoleName) {
        this.RoleName = RoleName;
    }
}
