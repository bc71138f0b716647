package com.jh.intelligentcommunicate.dto.request;

import java.util.List;

/**
 * Sends a notice to the store's members.
 */public class SendMemberMsgReq {
    private String appId;
    private String userAccount;
    private String userId;
    private String userName;
    private String userImg;
    private String storeId;
    private String storeName;
    private String shopId;
    private String title;
    private String content;
    private List<AttachListDTO> attachList;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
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

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<AttachListDTO> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachListDTO> attachList) {
        this.attachList = attachList;
    }

    public static class AttachListDTO {
        private String attachName;
        private String attachType;
        private String attachLink;

        public String getAttachName() {
            return attachName;
        }

        public void setAttachName(String attachName) {
            this.attachName = attachName;
        }

        public String getAttachType() {
            return attachType;
        }

        public void setAttachType(String attachType) {
            this.attachType = attachType;
        }

        public String getAttachLink() {
            return attachLink;
        }

        public void setAttachLink(String attachLink) {
            this.attachLink = attachLink;
        }
    }
}
