package com.jh.common.login.bean;

/**
 * The account of a C+ login result: department, organisation, password rules, mobile and user.
 */
public class AccountInfo {
    /**
     * Every field is kept as a string as received, including the password length and flag, so a
     * number or flag must be parsed by whoever reads it. The getters and setters check and convert
     * nothing.
     */
    private String deptId;
    private String saasOrgId;
    private String deptName;
    private String firstOrNewPass;
    private String minLenPass;
    private String ownMobileNumber;
    private String userId;
    private String userName;

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getSaasOrgId() {
        return saasOrgId;
    }

    public void setSaasOrgId(String saasOrgId) {
        this.saasOrgId = saasOrgId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getFirstOrNewPass() {
        return firstOrNewPass;
    }

    public void setFirstOrNewPass(String firstOrNewPass) {
        this.firstOrNewPass = firstOrNewPass;
    }

    public String getMinLenPass() {
        return minLenPass;
    }

    public void setMinLenPass(String minLenPass) {
        this.minLenPass = minLenPass;
    }

    public String getOwnMobileNumber() {
        return ownMobileNumber;
    }

    public void setOwnMobileNumber(String ownMobileNumber) {
        this.ownMobileNumber = ownMobileNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
