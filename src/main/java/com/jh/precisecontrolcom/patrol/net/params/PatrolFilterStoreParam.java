package com.jh.precisecontrolcom.patrol.net.params;

import java.io.Serializable;
import java.util.*;

/**
 * Wraps the store conditions together with client info, role and business id. ClientInfo has a
 * setter only. Serializing this object also serializes every value reached from it, so each value
 * set must itself be serializable.
 */
public class PatrolFilterStoreParam implements Serializable {
    /**
     * Null until setSearchStoreParam is called. The getter returns the stored reference, so
     * changes made through it alter this request.
     */
    private PatrolFilterStoreParam.FilterStoreParam SearchStoreParam;
    private FilterStoreClientInfoParam ClientInfo;
    private String RoleName;
    private String BusinessId;

    public PatrolFilterStoreParam.FilterStoreParam getSearchStoreParam() {
        return SearchStoreParam;
    }

    public void setSearchStoreParam(PatrolFilterStoreParam.FilterStoreParam SearchStoreParam) {
        this.SearchStoreParam = SearchStoreParam;
    }

    public void setClientInfo(FilterStoreClientInfoParam ClientInfo) {
        this.ClientInfo = ClientInfo;
    }

    public void setRoleName(String RoleName) {
        this.RoleName = RoleName;
    }

    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }

    /**
     * The conditions of a store search. The fields that the filter screens set directly are
     * public; the others go through their accessors.
     */
    public class FilterStoreParam implements Serializable {
        /**
         * FilterStoreParam is an inner, non-static class. Each instance holds its enclosing
         * PatrolFilterStoreParam, so outside code needs outer.new FilterStoreParam(), and
         * serializing one also writes that enclosing object.
         */
        public String StoreTypeId;
        public String storeTypeLevel;
        public String OperateTypeFId;
        public String ratestate;
        public String LocationId;
        public String LocationLevel;
        public String keywords;
        public String InspectEnum;
        public String StoreStatus;
        public String Fuel;
        public String MinComplete;
        public String MaxComplete;
        public String QueryType;
        /**
         * pageNo is text. setPageNo(int) converts its argument, so setPageNo(2) stores "2". There
         * is no getter.
         */
        public String pageNo;
        /**
         * Count is a primitive and reads 0 until setCount is called.
         */
        public int Count;
        /**
         * Time accepts any object. Under Java serialization, a value that is not serializable
         * makes writing fail.
         */
        public Object Time;
        public String LabelId;
        public String LabelLevel;
        public String risklevel;
        /**
         * These are separate from the outer class's RoleName and BusinessId; setting one pair does
         * not set the other.
         */
        public String RoleName;
        public String BusinessId;
        /**
         * locations and cacheLocations are two distinct lists. Their setters keep the given
         * reference without copying.
         */
        public List<FilterAreaInfo> locations;
        public List<FilterAreaInfo> cacheLocations;
        public List<Integer> scaleLevels;
        public List<Integer> DrugLvl;
        public List<Integer> DrugRiskLvl;
        public List<String> CascadeList;
        public List<String> CascadeListName;
        /**
         * Being a HashSet, an id added twice is kept once, and iteration order is not defined.
         */
        public HashSet<String> SecondFormIds;
        public String allStoreCount;

        /**
         * A new condition set with the given values: store type and its level, operation type,
         * rating state, location and its level, keywords, inspection state, store states
         * (comma-separated), fuel, completion range and query type.
         */
        public FilterStoreParam getFilterStoreParam(String storeTypeId, String storeTypeLevel, String operateTypeFId,
                                                    String ratestate, String locationId, String locationLevel,
                                                    String keywords, String inspectEnum, String storeStatus,
                                                    String fuel, String minComplete, String maxComplete,
                                                    String queryType) {
            // Builds a separate object and leaves this one untouched. Fields outside the
            // arguments, such as Count, the lists and the labels, stay at 0 or null. The new
            // object shares this one's enclosing instance.
            FilterStoreParam param = new FilterStoreParam();
            param.StoreTypeId = storeTypeId;
            param.storeTypeLevel = storeTypeLevel;
            param.OperateTypeFId = operateTypeFId;
            param.ratestate = ratestate;
            param.LocationId = locationId;
            param.LocationLevel = locationLevel;
            param.keywords = keywords;
            param.InspectEnum = inspectEnum;
            param.StoreStatus = storeStatus;
            param.Fuel = fuel;
            param.MinComplete = minComplete;
            param.MaxComplete = maxComplete;
            param.QueryType = queryType;
            return param;
        }

        public String getStoreTypeId() {
            return StoreTypeId;
        }

        public void setStoreTypeId(String storeTypeId) {
            this.StoreTypeId = storeTypeId;
        }

        public List<FilterAreaInfo> getLocations() {
            return locations;
        }

        public void setLocations(List<FilterAreaInfo> locations) {
            this.locations = locations;
        }

        public String getStoreStatus() {
            return StoreStatus;
        }

        public void setStoreStatus(String storeStatus) {
            this.StoreStatus = storeStatus;
        }

        /**
         * These accessors use the same public fields, so writing a field directly and calling its
         * setter have the same effect.
         */
        public String getStoreTypeLevel() {
            return storeTypeLevel;
        }

        public void setStoreTypeLevel(String storeTypeLevel) {
            this.storeTypeLevel = storeTypeLevel;
        }

        public String getRatestate() {
            return ratestate;
        }

        public void setRatestate(String ratestate) {
            this.ratestate = ratestate;
        }

        public String getOperateTypeFId() {
            return OperateTypeFId;
        }

        public void setOperateTypeFId(String operateTypeFId) {
            this.OperateTypeFId = operateTypeFId;
        }

        /**
         * MinComplete and MaxComplete are strings, and nothing checks that the minimum does not
         * exceed the maximum.
         */
        public String getMinComplete() {
            return MinComplete;
        }

        public void setMinComplete(String minComplete) {
            this.MinComplete = minComplete;
        }

        public String getMaxComplete() {
            return MaxComplete;
        }

        public void setMaxComplete(String maxComplete) {
            this.MaxComplete = maxComplete;
        }

        public List<Integer> getScaleLevels() {
            return scaleLevels;
        }

        public void setScaleLevels(List<Integer> scaleLevels) {
            this.scaleLevels = scaleLevels;
        }

        public List<FilterAreaInfo> getCacheLocations() {
            return cacheLocations;
        }

        public void setCacheLocations(List<FilterAreaInfo> cacheLocations) {
            this.cacheLocations = cacheLocations;
        }

        public List<String> getCascadeList() {
            return CascadeList;
        }

        public void setCascadeList(List<String> cascadeList) {
            this.CascadeList = cascadeList;
        }

        public List<String> getCascadeListName() {
            return CascadeListName;
        }

        public void setCascadeListName(List<String> cascadeListName) {
            this.CascadeListName = cascadeListName;
        }

        public List<Integer> getDrugLvl() {
            return DrugLvl;
        }

        public void setDrugLvl(List<Integer> drugLvl) {
            this.DrugLvl = drugLvl;
        }

        public List<Integer> getDrugRiskLvl() {
            return DrugRiskLvl;
        }

        public void setDrugRiskLvl(List<Integer> drugRiskLvl) {
            this.DrugRiskLvl = drugRiskLvl;
        }

        public HashSet<String> getSecondFormIds() {
            return SecondFormIds;
        }

        public void setSecondFormIds(HashSet<String> secondFormIds) {
            this.SecondFormIds = secondFormIds;
        }

        public void setLocationId(String locationId) {
            this.LocationId = locationId;
        }

        public void setLocationLevel(String locationLevel) {
            this.LocationLevel = locationLevel;
        }

        public void setInspectEnum(String inspectEnum) {
            this.InspectEnum = inspectEnum;
        }

        public void setFuel(String fuel) {
            this.Fuel = fuel;
        }

        public void setTime(Object time) {
            this.Time = time;
        }

        public void setCount(int count) {
            this.Count = count;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setRisklevel(String risklevel) {
            this.risklevel = risklevel;
        }

        public void setQueryType(String queryType) {
            this.QueryType = queryType;
        }

        public void setRoleName(String roleName) {
            this.RoleName = roleName;
        }

        public void setBusinessId(String businessId) {
            this.BusinessId = businessId;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = String.valueOf(pageNo);
        }

        /**
         * Inner and non-static: create it through a FilterStoreParam, as param.new
         * FilterAreaInfo(). It keeps a reference to that instance.
         */
        public class FilterAreaInfo implements Serializable {
            private String AreaCode;
            private String AreaLevel;
            private String AreaName;

            public String getAreaCode() {
                return AreaCode;
            }

            public void setAreaCode(String AreaCode) {
                this.AreaCode = AreaCode;
            }

            public String getAreaLevel() {
                return AreaLevel;
            }

            public void setAreaLevel(String AreaLevel) {
                this.AreaLevel = AreaLevel;
            }

            public String getAreaName() {
                return AreaName;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

        }

    }

}
