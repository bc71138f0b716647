/*
 * Request for a page of reform records: a state plus a nested SearchBean holding filters, paging,
 * role data and cascade codes. Unlike ReqReformCount, business type and paging live inside the
 * search bean, and the outer object holds nothing else. The store ID accessors are named
 * getSotreId and setSotreId, so callers must use those names.
 */
package com.jh.precisecontrolcom.reformmanger.net.request;

import java.util.ArrayList;
import java.util.List;

public class ReqReformList {


    /**
     * state : 0
     */

    private SearchBean search;
    /**
     * Primitive int, so it defaults to 0 when setState is never called; the search bean, by
     * contrast, stays null until setSearch.
     */
    private int state;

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

    /**
     * Filter and paging fields for the list request. Every String starts null, the ints start at 0
     * and the booleans at false; only cascadeCodes starts non-null.
     */
    public static class SearchBean {
        /**
         * Level :
         * ParentCode :
         * AppId :
         * UserId :
         * BeginDate :
         * EndDate :
         * BusinessType :
         * Expiration :
         * StoreTypeId :
         * StoreSecTypeId :
         * StoreId :
         * IsAboutUser : true
         */

        private String Level;
        private String ParentCode;
        private String AppId;
        private String UserId;
        private String BeginDate;
        private String EndDate;
        /**
         * A String here, but an int on ReqReformCount.
         */
        private String BusinessType;
        private String Expiration;
        private String StoreTypeId;
        private String StoreSecTypeId;
        private boolean IsAboutUser;
        private String StoreId;
        /**
         * PageIndex and PageSize both default to 0, so set both before each page request; an unset
         * size is sent as 0.
         */
        private int PageIndex;
        private int PageSize;
        private String RoleName;

        /**
         * A String here, while the outer ReqReformCount keeps its RoleBusinessId as an int.
         */
        private String RoleBusinessId;
        /**
         * Starts empty, and getCascadeCodes returns this same list, so callers may add to it
         * directly; setCascadeCodes replaces it and accepts null.
         */
        private List<String> cascadeCodes = new ArrayList<String>();

        public String getRoleBusinessId() {
            return RoleBusinessId;
        }

        public void setRoleBusinessId(String roleBusinessId) {
            RoleBusinessId = roleBusinessId;
        }

        public List<String> getCascadeCodes() {
            return cascadeCodes;
        }

        public void setCascadeCodes(List<String> cascadeCodes) {
            this.cascadeCodes = cascadeCodes;
        }
        public String getLevel() {
            return Level;
        }

        public void setLevel(String Level) {
            this.Level = Level;
        }

        public String getParentCode() {
            return ParentCode;
        }

        public void setParentCode(String ParentCode) {
            this.ParentCode = ParentCode;
        }

        public int getPageIndex() {
            return PageIndex;
        }

        public void setPageIndex(int pageIndex) {
            PageIndex = pageIndex;
        }

        public int getPageSize() {
            return PageSize;
        }

        public void setPageSize(int pageSize) {
            PageSize = pageSize;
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

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String BeginDate) {
            this.BeginDate = BeginDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String EndDate) {
            this.EndDate = EndDate;
        }

        public String getBusinessType() {
            return BusinessType;
        }

        public void setBusinessType(String BusinessType) {
            this.BusinessType = BusinessType;
        }

        public String getExpiration() {
            return Expiration;
        }

        public void setExpiration(String Expiration) {
            this.Expiration = Expiration;
        }

        public String getStoreTypeId() {
            return StoreTypeId;
        }

        public void setStoreTypeId(String StoreTypeId) {
            this.StoreTypeId = StoreTypeId;
        }

        public String getStoreSecTypeId() {
            return StoreSecTypeId;
        }

        public void setStoreSecTypeId(String StoreSecTypeId) {
            this.StoreSecTypeId = StoreSecTypeId;
        }

        /**
         * The only accessors for StoreId; no getStoreId or setStoreId exists in this class.
         */
        public String getSotreId() {
            return StoreId;
        }

        public void setSotreId(String StoreId) {
            this.StoreId = StoreId;
        }

        /**
         * The accessor names drop the Is prefix of the field IsAboutUser, so JavaBeans
         * introspection sees a property named aboutUser.
         */
        public boolean isAboutUser() {
            return IsAboutUser;
        }

        public void setAboutUser(boolean AboutUser) {
            IsAboutUser = AboutUser;
        }

        /**
         * Declared late and in lower case; defaults to false.
         */
        private boolean appeal;

        public boolean isAppeal() {
            return appeal;
        }

        public void setAppeal(boolean appeal) {
            this.appeal = appeal;
        }

        /**
         * RoleName here is separate from any role name held elsewhere and starts null.
         */
        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String roleName) {
            RoleName = roleName;
        }
    }
}
