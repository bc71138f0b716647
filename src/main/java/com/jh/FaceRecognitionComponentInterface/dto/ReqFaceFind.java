package com.jh.FaceRecognitionComponentInterface.dto;

/**
 * 人脸录入/比对请求
 */
public class ReqFaceFind {
    /**
     * Every field is a String, even imgSize, and stays null until its setter runs. Nothing here
     * checks that any field was given.
     */
    private String imgUrl;
    private String imgSize;
    private String loginAccount;
    private String modifiedBy;
    private String name;
    private String orgId;
    private String phoneNumber;
    private String subId;

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgSize(String imgSize) {
        this.imgSize = imgSize;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }
}
