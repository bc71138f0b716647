package com.jh.precisecontrolcom.patrol.net.params;

import java.util.*;

public class PatrolFilterStoreParam {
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

    public class FilterStoreParam {

        public HashSet<String> getSecondFormIds() {
            return SecondFormIds;
        }

        public String keywords;
        public String pageNo;
        public String LabelId;
        public String LabelLevel;
        public String storeTypeLevel;
        public String ratestate;
        public String StoreStatus;
        public java.util.List<String> locations;
        public ArrayList<Object> cacheLocations;
        public String risklevel;
        public List<Integer> scaleLevels;
        public List<Integer> DrugLvl;
        public List<Integer> DrugRiskLvl;
        public String allStoreCount;
        private String StoreTypeId;
        private List<PatrolFilterStoreParam.FilterStoreParam.FilterAreaInfo> Locations;
        private String StoreTypeLevel;
        private String Ratestate;
        private String OperateTypeFId;
        private String MinComplete;
        private String MaxComplete;
        private List<Integer> ScaleLevels;
        private List<PatrolFilterStoreParam.FilterStoreParam.FilterAreaInfo> CacheLocations;
        private List<String> CascadeList;
        private List<String> CascadeListName;
        private String LocationId;
        private String LocationLevel;
        private String InspectEnum;
        private String Fuel;
        private Object Time;
        private int Count;
        private int PageNo;
        private String Keywords;
        private String Risklevel;
        private String QueryType;
        private String RoleName;
        private String BusinessId;
        private HashSet<String> SecondFormIds;

        public String getStoreTypeId() {
            return StoreTypeId;
        }

        public void setStoreTypeId(String StoreTypeId) {
            this.StoreTypeId = StoreTypeId;
        }

        public List<PatrolFilterStoreParam.FilterStoreParam.FilterAreaInfo> getLocations() {
            return Locations;
        }

        public void setLocations(List<PatrolFilterStoreParam.FilterStoreParam.FilterAreaInfo> Locations) {
            this.Locations = Locations;
        }

        public String getStoreStatus() {
            return StoreStatus;
        }

        public void setStoreStatus(String StoreStatus) {
            this.StoreStatus = StoreStatus;
        }

        public String getStoreTypeLevel() {
            return StoreTypeLevel;
        }

        public void setStoreTypeLevel(String StoreTypeLevel) {
            this.StoreTypeLevel = StoreTypeLevel;
        }

        public String getRatestate() {
            return Ratestate;
        }

        public void setRatestate(String Ratestate) {
            this.Ratestate = Ratestate;
        }

        public String getOperateTypeFId() {
            return OperateTypeFId;
        }

        public void setOperateTypeFId(String OperateTypeFId) {
            this.OperateTypeFId = OperateTypeFId;
        }

        public String getMinComplete() {
            return MinComplete;
        }

        public void setMinComplete(String MinComplete) {
            this.MinComplete = MinComplete;
        }

        public String getMaxComplete() {
            return MaxComplete;
        }

        public void setMaxComplete(String MaxComplete) {
            this.MaxComplete = MaxComplete;
        }

        public List<Integer> getScaleLevels() {
            return ScaleLevels;
        }

        public void setScaleLevels(List<Integer> ScaleLevels) {
            this.ScaleLevels = ScaleLevels;
        }

        public List<PatrolFilterStoreParam.FilterStoreParam.FilterAreaInfo> getCacheLocations() {
            return CacheLocations;
        }

        public void setCacheLocations(List<PatrolFilterStoreParam.FilterStoreParam.FilterAreaInfo> CacheLocations) {
            this.CacheLocations = CacheLocations;
        }

        public List<String> getCascadeList() {
            return CascadeList;
        }

        public void setCascadeList(List<String> CascadeList) {
            this.CascadeList = CascadeList;
        }

        public List<String> getCascadeListName() {
            return CascadeListName;
        }

        public void setCascadeListName(List<String> CascadeListName) {
            this.CascadeListName = CascadeListName;
        }

        public void setLocationId(String LocationId) {
            this.LocationId = LocationId;
        }

        public void setLocationLevel(String LocationLevel) {
            this.LocationLevel = LocationLevel;
        }

        public void setInspectEnum(String InspectEnum) {
            this.InspectEnum = InspectEnum;
        }

        public void setFuel(String Fuel) {
            this.Fuel = Fuel;
        }

        public void setTime(Object Time) {
            this.Time = Time;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public void setPageNo(int PageNo) {
            this.PageNo = PageNo;
        }

        public void setKeywords(String Keywords) {
            this.Keywords = Keywords;
        }

        public List<Integer> getDrugLvl() {
            return DrugLvl;
        }

        public void setDrugLvl(List<Integer> DrugLvl) {
            this.DrugLvl = DrugLvl;
        }

        public List<Integer> getDrugRiskLvl() {
            return DrugRiskLvl;
        }

        public void setDrugRiskLvl(List<Integer> DrugRiskLvl) {
            this.DrugRiskLvl = DrugRiskLvl;
        }

        public void setRisklevel(String Risklevel) {
            this.Risklevel = Risklevel;
        }

        public void setQueryType(String QueryType) {
            this.QueryType = QueryType;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public void setBusinessId(String BusinessId) {
            this.BusinessId = BusinessId;
        }

        public void setSecondFormIds(HashSet<String> SecondFormIds) {
            this.SecondFormIds = SecondFormIds;
        }

        public String getFilterStoreParam(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String arg11, String arg12) {
            return null;
        }

        public class FilterAreaInfo {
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
