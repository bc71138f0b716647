package com.jh.intelligentcommunicate.message;

import java.util.List;

/**
 * A pushed smart notice, as the message center delivers it in JSON and as the CommunicateMsg table stores it.
 */
public class MessageDTO {
    /**
     * releaseId is the notice's key, as passed on when one of its attachments is tapped.
     */
    private String releaseId;
    private String userId;
    private String tip;
    private String title;
    private String nickName;
    private String userImg;
    private String subDate;
    private String content;
    /**
     * Stays null when the JSON has no attachList, so check it before iterating.
     */
    private List<AttachList> attachList;
    /**
     * isBtn, totalCount and btnState are text rather than boolean or int, so parse them before
     * testing or counting.
     */
    private String isBtn;
    /**
     * Fits NumberUtils.formatNumber, which takes the count as a string, for example "12345" gives
     * "1.2万".
     */
    private String totalCount;
    private String btnState;
    private String roleName;
    private String storeId;
    private String operateTypeId;
    /**
     * Like attachList, this stays null when the JSON leaves it out.
     */
    private List<AddressInfo> addressInfo;
    /**
     * Plain strings, one link each, and null when absent.
     */
    private List<String> linkUrlInfo;
    /**
     * A time kept as text, so it is not parsed or checked here.
     */
    private String mesTime;

    public String getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(String releaseId) {
        this.releaseId = releaseId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getSubDate() {
        return subDate;
    }

    public void setSubDate(String subDate) {
        this.subDate = subDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<AttachList> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachList> attachList) {
        this.attachList = attachList;
    }

    public String getIsBtn() {
        return isBtn;
    }

    public void setIsBtn(String isBtn) {
        this.isBtn = isBtn;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getBtnState() {
        return btnState;
    }

    public void setBtnState(String btnState) {
        this.btnState = btnState;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getOperateTypeId() {
        return operateTypeId;
    }

    public void setOperateTypeId(String operateTypeId) {
        this.operateTypeId = operateTypeId;
    }

    public List<AddressInfo> getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(List<AddressInfo> addressInfo) {
        this.addressInfo = addressInfo;
    }

    public List<String> getLinkUrlInfo() {
        return linkUrlInfo;
    }

    public void setLinkUrlInfo(List<String> linkUrlInfo) {
        this.linkUrlInfo = linkUrlInfo;
    }

    public String getMesTime() {
        return mesTime;
    }

    public void setMesTime(String mesTime) {
        this.mesTime = mesTime;
    }

    /** The same attachment as in a notice's detail. */
    public static class AttachList extends com.jh.intelligentcommunicate.entity.AttachList {
    }

    /**
     * A place named in the notice. Latitude and longitude are strings, so turn them into numbers
     * before placing them on a map.
     */
    public static class AddressInfo {
        private String address;
        private String addressUrl;
        private String latitude;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddressUrl() {
            return addressUrl;
        }

        public void setAddressUrl(String addressUrl) {
            this.addressUrl = addressUrl;
        }
    }
}
