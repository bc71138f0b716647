package com.jh.FaceRecognitionComponentInterface.dto;

/**
 * Request of the face search and face check services.
 */
public class ReqFaceFind {
    private String imgUrl;
    private String imgSize;
    private String loginAccount;
    private String phoneNumber;
    private String modifiedBy;
    private String subId;
    private String name;
    private String orgId;

    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getImgSize() { return imgSize; }
    public void setImgSize(String imgSize) { this.imgSize = imgSize; }
    public String getLoginAccount() { return loginAccount; }
    public void setLoginAccount(String loginAccount) { this.loginAccount = loginAccount; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public String getModifiedBy() { return modifiedBy; }
    public void setModifiedBy(String modifiedBy) { this.modifiedBy = modifiedBy; }
    public String getSubId() { return subId; }
    public void setSubId(String subId) { this.subId = subId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getOrgId() { return orgId; }
    public void setOrgId(String orgId) { this.orgId = orgId; }
}
