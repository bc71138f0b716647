/*
 * Bundles the inputs of one map query: the device position, the map center, the visible rectangle
 * given by its southwest and northeast corners, a level, map and client type codes, role,
 * organization and area identifiers, search text and store filters. Three nested static beans
 * model elevator companies and a two-level filter, where each FiltrateListBean names a data field
 * and its type and holds FiltrateItemListBean values, each tagged with a data level. The class
 * only stores values: fields start as zero or null, and each getter returns what its setter last
 * stored. List getters hand back the same list object, not a copy.
 */
package com.jh.amapcomponent.supermap.mode.requset;

import com.jh.amapcomponent.supermap.mode.response.CategoryMapData;
import com.jh.liveinterface.dto.NearFilterData;

import java.io.Serializable;
import java.util.List;

public class ChangeMapRequest extends MapBaseRequest implements  Serializable{

    private double LocationLon;         //定位经度
    private double LocationLat;         //定位纬度
    private double CenterLon;           //中心点经度
    private double CenterLat;           //中心点纬度
    /**
     * Together with the NortheastLon/NortheastLat pair this gives the visible rectangle, e.g.
     * southwest (120.1, 30.2) and northeast (120.3, 30.4); nothing here checks that the corners
     * come in that order.
     */
    private double SouthwestLon;        //地图可视区域最西南经度
    private double SouthwestLat;        //地图可视区域最西南纬度
    private double NortheastLon;        //地图可视区域最东北经度
    private double NortheastLat;        //地图可视区域最东北纬度
    private int Level;
    private int MapType;                //地图类型 高德地图：0, 幢图:1, 巡河点:2,
    private int ClientType;//客户端，安卓：2，IOS：3，PC：7，PC内参：8，智控内参：10，其它：20
    private String AnnotationId;
    private String MapDataRange;    //S:显示所有店铺范围

    private String MapId;
    private String OrgId;
    private String SearchText;
    /**
     * RoleId, RoleName and RoleType describe the role; RoleType is an int code and the other two
     * are text.
     */
    private String RoleId;
    private String RoleName;
    private int RoleType;
    private String RiskType;//3-R1等级
    private NearFilterData StoreFilter;
    private List<String> StoreIds; //店铺IDS
    private String StoreSecTypeId;//业态ID
    //传行政区域Code
    private String Code;

    /**
     * Typed with CategoryMapData's nested response bean, so entries taken from that response can
     * be put here without conversion.
     */
    private List<CategoryMapData.ContentBean.MapInfoListBean.MapDataTypeInfoListBean> MapDataTypeInfoList;

    private List<ElevatorCompanyListBean> ElevatorCompanyList;//电梯厂商
    /**
     * Each FiltrateListBean entry filters on one data field with its own list of item values.
     */
    private List<FiltrateListBean> FiltrateList;

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    /**
     * RiskType is text, so the R1 level named in the field comment is passed as "3", not 3.
     */
    public void setRiskType(String riskType) {
        RiskType = riskType;
    }

    public String getRiskType() {
        return RiskType;
    }

    public NearFilterData getStoreFilter() {
        return StoreFilter;
    }

    public void setStoreFilter(NearFilterData storeFilter) {
        StoreFilter = storeFilter;
    }

    public String getAnnotationId() {
        return AnnotationId;
    }

    public void setAnnotationId(String annotationId) {
        AnnotationId = annotationId;
    }


    public String getStoreSecTypeId() {
        return StoreSecTypeId;
    }

    public void setStoreSecTypeId(String storeSecTypeId) {
        StoreSecTypeId = storeSecTypeId;
    }

    public List<ElevatorCompanyListBean> getElevatorCompanyList() {
        return ElevatorCompanyList;
    }

    public void setElevatorCompanyList(List<ElevatorCompanyListBean> elevatorCompanyList) {
        ElevatorCompanyList = elevatorCompanyList;
    }


    public String getMapId() {
        return MapId;
    }

    public void setMapId(String mapId) {
        MapId = mapId;
    }

    public String getSearchText() {
        return SearchText;
    }

    public void setSearchText(String searchText) {
        SearchText = searchText;
    }

    /**
     * Returns the stored list, not a copy, so changes made through it change this request.
     */
    public List<String> getStoreIds() {
        return StoreIds;
    }

    public void setStoreIds(List<String> storeIds) {
        StoreIds = storeIds;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    /**
     * Reads 0 when setLevel was never called.
     */
    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

    /**
     * An unset request reads 0, the same code the field comment gives the first map type, so an
     * unset type can't be told apart from an explicit one.
     */
    public int getMapType() {
        return MapType;
    }

    public void setMapType(int mapType) {
        MapType = mapType;
    }

    public double getLocationLon() {
        return LocationLon;
    }

    public void setLocationLon(double locationLon) {
        LocationLon = locationLon;
    }

    public double getLocationLat() {
        return LocationLat;
    }

    public void setLocationLat(double locationLat) {
        LocationLat = locationLat;
    }

    public double getCenterLon() {
        return CenterLon;
    }

    public void setCenterLon(double centerLon) {
        CenterLon = centerLon;
    }

    public double getCenterLat() {
        return CenterLat;
    }

    public void setCenterLat(double centerLat) {
        CenterLat = centerLat;
    }

    public double getSouthwestLon() {
        return SouthwestLon;
    }

    public void setSouthwestLon(double southwestLon) {
        SouthwestLon = southwestLon;
    }

    public double getSouthwestLat() {
        return SouthwestLat;
    }

    public void setSouthwestLat(double southwestLat) {
        SouthwestLat = southwestLat;
    }

    public double getNortheastLon() {
        return NortheastLon;
    }

    public void setNortheastLon(double northeastLon) {
        NortheastLon = northeastLon;
    }

    public double getNortheastLat() {
        return NortheastLat;
    }

    public void setNortheastLat(double northeastLat) {
        NortheastLat = northeastLat;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    /**
     * Reads 0 if never set, which is not among the client codes listed on the field.
     */
    public int getClientType() {
        return ClientType;
    }

    public void setClientType(int clientType) {
        ClientType = clientType;
    }

    public int getRoleType() {
        return RoleType;
    }

    public void setRoleType(int roleType) {
        RoleType = roleType;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setRoleId(String roleId) {
        RoleId = roleId;
    }

    public List<CategoryMapData.ContentBean.MapInfoListBean.MapDataTypeInfoListBean> getMapDataTypeInfoList() {
        return MapDataTypeInfoList;
    }

    public void setMapDataTypeInfoList(List<CategoryMapData.ContentBean.MapInfoListBean.MapDataTypeInfoListBean> mapDataTypeInfoList) {
        MapDataTypeInfoList = mapDataTypeInfoList;
    }

    public List<FiltrateListBean> getFiltrateList() {
        return FiltrateList;
    }

    public void setFiltrateList(List<FiltrateListBean> filtrateList) {
        FiltrateList = filtrateList;
    }

    public String getMapDataRange() {
        return MapDataRange;
    }

    public void setMapDataRange(String mapDataRange) {
        MapDataRange = mapDataRange;
    }


    /**
     * One entry of ElevatorCompanyList; CompanyType is an int, so the 0 and 1 codes in the comment
     * below are compared as numbers.
     */
    public static class ElevatorCompanyListBean {
        /**
         * Name : 名称
         * CompanyType : 0-三方，1-沃保
         */

        private String Id;
        private String Name;
        private int CompanyType;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getCompanyType() {
            return CompanyType;
        }

        public void setCompanyType(int companyType) {
            CompanyType = companyType;
        }
    }

    /**
     * One filter condition: a field name, a data type code and the item values to filter by.
     */
    public static class FiltrateListBean {
        /**
         * Held as a String even though the comment gives a number, so integer data is marked with
         * "1", not 1.
         */
        private String Column_DataType;//整型数据（不带小数位）=1,
        private String Data_FieldName;
        private List<FiltrateItemListBean> Filtrate_ItemList;


        public String getData_FieldName() {
            return Data_FieldName;
        }

        public String getColumn_DataType() {
            return Column_DataType;
        }

        public void setColumn_DataType(String column_DataType) {
            Column_DataType = column_DataType;
        }

        public void setData_FieldName(String data_FieldName) {
            Data_FieldName = data_FieldName;
        }

        public List<FiltrateItemListBean> getFiltrate_ItemList() {
            return Filtrate_ItemList;
        }

        public void setFiltrate_ItemList(List<FiltrateItemListBean> filtrate_ItemList) {
            Filtrate_ItemList = filtrate_ItemList;
        }
    }

    /**
     * One value within a FiltrateListBean's item list, tagged with the data level it applies to.
     */
    public static class FiltrateItemListBean {
        private String Data_FieldData;
        private int Data_Level; //1=幢图,2=店铺,3=点位

        public String getData_FieldData() {
            return Data_FieldData;
        }

        public void setData_FieldData(String data_FieldData) {
            Data_FieldData = data_FieldData;
        }

        /**
         * Reads 0 when unset, which matches none of the levels 1 to 3 listed on the field.
         */
        public int getData_Level() {
            return Data_Level;
        }

        public void setData_Level(int data_Level) {
            Data_Level = data_Level;
        }
    }
}
