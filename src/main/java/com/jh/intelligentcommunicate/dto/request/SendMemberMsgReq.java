package com.jh.intelligentcommunicate.dto.request;

import com.jh.intelligentcommunicate.entity.AttachList;

import java.util.List;

/**
 * Sends a notice to the store's members.
 */public class SendMemberMsgReq {
    private String appId;
    /**
     * The sender is described by account, id, name and picture, each set on its own. None is
     * derived from another here.
     */
    private String userAccount;
    private String userId;
    private String userName;
    private String userImg;
    private String storeId;
    private String storeName;
    /**
     * storeId, storeName and shopId are kept apart. Nothing here keeps them consistent with each
     * other.
     */
    private String shopId;
    private String title;
    private String content;
    /**
     * The elements are AttachListDTO, not AttachList. A plain AttachList from elsewhere cannot be
     * added without building a new AttachListDTO.
     */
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

    /** The same attachment as in a notice (without a cover, which is not sent when unset). */
    public static class AttachListDTO extends AttachList {
    }
}
