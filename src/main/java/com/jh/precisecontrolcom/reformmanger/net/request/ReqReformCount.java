/*
 * Request for reform counts. An outer object holds business type, state, role name, role business
 * ID and cascade codes, and wraps a nested SearchBean with the filter fields. Both levels keep
 * their own cascadeCodes list and role name, and the role business ID is an int outside but a
 * String inside, so callers must fill each level on its own. The lists start empty; the other ints
 * start at 0, and the strings and the search bean start null.
 */
package com.jh.precisecontrolcom.reformmanger.net.request;

import java.util.ArrayList;
import java.util.List;

public class ReqReformCount {

    /**
     * An int here, while ReqReformList's SearchBean and ReqExportBean keep business type as a
     * String.
     */
    private int businessType;
    /**
     * Null until setSearch is called; nothing in this class creates a SearchBean.
     */
    private SearchBean search;
    private int state;
    private String RoleName;

    public int getRoleBusinessId() {
        return RoleBusinessId;
    }

    public void setRoleBusinessId(int roleBusinessId) {
        RoleBusinessId = roleBusinessId;
    }

    /**
     * An int that defaults to 0, separate from SearchBean.RoleBusinessId, which is a String;
     * setting one does not set the other.
     */
    private int RoleBusinessId;

    /**
     * Starts empty so callers can add codes through getCascadeCodes() right away;
     * setCascadeCodes(null) leaves it null.
     */
    private List<String> cascadeCodes = new ArrayList<String>();

    /**
     * Returns the list itself, not a copy, so additions made through it land in this request.
     */
    public List<String> getCascadeCodes() {
        return cascadeCodes;
    }

    public void setCascadeCodes(List<String> cascadeCodes) {
        this.cascadeCodes = cascadeCodes;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public SearchBean getSearch() {
        return search;
    }

    public void setSearch(SearchBean search) {
        this.search = search;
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


    /**
     * Filter fields of the count request; unlike ReqReformList.SearchBean, it has no business type
     * and no paging.
     */
    public static class SearchBean {
        private String Level;
        private String ParentCode;
        private String AppId;
        private String UserId;
        private String BeginDate;
        private String EndDate;
        /**
         * Expiration is text here, as in ReformMangerScreenDto and ReqExportBean.
         */
        private String Expiration;
        private String StoreTypeId;
        private String StoreSecTypeId;
        private boolean IsAboutUser;
        private String StoreId;
        /**
         * RoleName also exists on the outer object, and each copy must be set on its own.
         */
        private String RoleName;

        /**
         * Distinct from the outer cascadeCodes: both start as separate empty lists, and filling
         * one leaves the other empty.
         */
        private List<String> cascadeCodes = new ArrayList<String>();

        /**
         * Accessors come before the field they use, which Java allows because method bodies can
         * refer to fields declared later.
         */
        public String getRoleBusinessId() {
            return RoleBusinessId;
        }

        public void setRoleBusinessId(String roleBusinessId) {
            RoleBusinessId = roleBusinessId;
        }

        private String RoleBusinessId;

        public List<String> getCascadeCodes() {
            return cascadeCodes;
        }

        public void setCascadeCodes(List<String> cascadeCodes) {
            this.cascadeCodes = cascadeCodes;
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

        /**
         * Declared after most accessors and in lower case; defaults to false.
         */
        private boolean appeal;

        public boolean isAppeal() {
            return appeal;
        }

        public void setAppeal(boolean appeal) {
            this.appeal = appeal;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String roleName) {
            RoleName = roleName;
        }
    }
}
