package com.jh.intelligentcommunicate.dto.request;

import com.jh.intelligentcommunicate.area.data.AreaInfoData;
import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import com.jh.intelligentcommunicate.dto.result.ChoosePeopleListRes;
import com.jh.intelligentcommunicate.entity.AttachList;
import com.jh.intelligentcommunicate.message.MessageDTO;
import java.util.List;

/**
 * A new notice as it is published: its text, who sends it and whom it goes to.
 */
public class SubmitNewlyNoticeReq {
    private String appId;
    private String orgId;
    private String appelName;
    private String userAccount;
    private String userId;
    private String userName;
    private String userImg;
    private String currentRoleName;
    /**
     * noticeType is an int with no range check here. If unset, it carries 0.
     */
    private int noticeType;
    /**
     * Holds the group rows of ChoosePeopleListRes as they are, select flag included. Rows picked
     * from that answer can be sent back without copying them into another type.
     */
    private List<ChoosePeopleListRes.DataBean> personType;
    private List<String> roleNames;
    private String areaCode;
    /**
     * Reuses the condition blocks of ChooseConditionRes, each with its BlockLabelList, so the
     * chosen blocks travel in the same shape they were received in.
     */
    private List<ChooseConditionRes.BookBlockList> list;
    private List<AreaInfoData> searchAreaList;
    /**
     * isFilterArea and isCooperate are ints and default to 0, while the is-flags below are strings
     * and default to null. An unset flag therefore looks different depending on its type.
     */
    private int isFilterArea;
    private int isCooperate;
    /**
     * isSms, isCheckAll, isAgain and isBack are strings, so any text goes through. Nothing here
     * limits them to fixed values.
     */
    private String isSms;
    private String isCheckAll;
    private String storeName;
    private String title;
    private String content;
    private String isAgain;
    /**
     * cycleTime and cycleNum are text, not numbers. They are not parsed or checked here, and null
     * means unset.
     */
    private String cycleTime;
    private String cycleNum;
    private String isBack;
    /**
     * Uses AttachList itself, unlike SendMemberMsgReq, which wraps it in AttachListDTO.
     */
    private List<AttachList> attachList;
    private List<Entity> entity;
    /**
     * cycleContent, linkUrlInfo and addressInfo stay null until set. An empty list and null both
     * pass through unchanged.
     */
    private List<String> cycleContent;
    private List<String> linkUrlInfo;
    /**
     * The elements are this class's AddressInfo. A MessageDTO.AddressInfo cannot be added
     * directly, even though it has the same fields.
     */
    private List<AddressInfo> addressInfo;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAppelName() {
        return appelName;
    }

    public void setAppelName(String appelName) {
        this.appelName = appelName;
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

    public String getCurrentRoleName() {
        return currentRoleName;
    }

    public void setCurrentRoleName(String currentRoleName) {
        this.currentRoleName = currentRoleName;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public List<ChoosePeopleListRes.DataBean> getPersonType() {
        return personType;
    }

    public void setPersonType(List<ChoosePeopleListRes.DataBean> personType) {
        this.personType = personType;
    }

    public List<String> getRoleNames() {
        return roleNames;
    }

    public void setRoleNames(List<String> roleNames) {
        this.roleNames = roleNames;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public List<ChooseConditionRes.BookBlockList> getList() {
        return list;
    }

    public void setList(List<ChooseConditionRes.BookBlockList> list) {
        this.list = list;
    }

    public List<AreaInfoData> getSearchAreaList() {
        return searchAreaList;
    }

    public void setSearchAreaList(List<AreaInfoData> searchAreaList) {
        this.searchAreaList = searchAreaList;
    }

    public int getIsFilterArea() {
        return isFilterArea;
    }

    public void setIsFilterArea(int isFilterArea) {
        this.isFilterArea = isFilterArea;
    }

    public int getIsCooperate() {
        return isCooperate;
    }

    public void setIsCooperate(int isCooperate) {
        this.isCooperate = isCooperate;
    }

    public String getIsSms() {
        return isSms;
    }

    public void setIsSms(String isSms) {
        this.isSms = isSms;
    }

    public String getIsCheckAll() {
        return isCheckAll;
    }

    public void setIsCheckAll(String isCheckAll) {
        this.isCheckAll = isCheckAll;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

    public String getIsAgain() {
        return isAgain;
    }

    public void setIsAgain(String isAgain) {
        this.isAgain = isAgain;
    }

    public String getCycleTime() {
        return cycleTime;
    }

    public void setCycleTime(String cycleTime) {
        this.cycleTime = cycleTime;
    }

    public String getCycleNum() {
        return cycleNum;
    }

    public void setCycleNum(String cycleNum) {
        this.cycleNum = cycleNum;
    }

    public String getIsBack() {
        return isBack;
    }

    public void setIsBack(String isBack) {
        this.isBack = isBack;
    }

    public List<AttachList> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachList> attachList) {
        this.attachList = attachList;
    }

    public List<Entity> getEntity() {
        return entity;
    }

    public void setEntity(List<Entity> entity) {
        this.entity = entity;
    }

    public List<String> getCycleContent() {
        return cycleContent;
    }

    public void setCycleContent(List<String> cycleContent) {
        this.cycleContent = cycleContent;
    }

    public List<String> getLinkUrlInfo() {
        return linkUrlInfo;
    }

    public void setLinkUrlInfo(List<String> linkUrlInfo) {
        this.linkUrlInfo = linkUrlInfo;
    }

    public List<AddressInfo> getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(List<AddressInfo> addressInfo) {
        this.addressInfo = addressInfo;
    }

    /** A place named in the notice, as the pushed notice has it too. */
    public static class AddressInfo extends MessageDTO.AddressInfo {
    }

    /**
     * A contact row carrying userId, linkName and linkTel, as the people rows of
     * NoticeDetailsPeopleListRes do, plus storeId, orgId and the company fields.
     */
    public static class Entity {
        private String userId;
        private String linkName;
        private String linkTel;
        private String storeId;
        private String orgId;
        /**
         * linkType and companyNameType are strings held as given. Nothing here checks them.
         */
        private String linkType;
        private String companyName;
        private String companyNameType;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getLinkName() {
            return linkName;
        }

        public void setLinkName(String linkName) {
            this.linkName = linkName;
        }

        public String getLinkTel() {
            return linkTel;
        }

        public void setLinkTel(String linkTel) {
            this.linkTel = linkTel;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getLinkType() {
            return linkType;
        }

        public void setLinkType(String linkType) {
            this.linkType = linkType;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyNameType() {
            return companyNameType;
        }

        public void setCompanyNameType(String companyNameType) {
            this.companyNameType = companyNameType;
        }
    }
}
