/*
 * Builds full request URLs for the map component's backend by appending fixed endpoint paths to
 * base addresses that AddressConfig resolves from named keys. Each getter reads its base from the
 * AddressConfig singleton at call time and stores nothing in fields, so a URL always reflects
 * whatever that config returns at the moment of the call. The endpoints fall into groups by base:
 * the general map config base, the map data base, the patrol-check base, the intelligent-device
 * base, the TV-device base, and a few single-use bases for advertising and footmarks.
 */
package com.jh.amapcomponent.supermap.api;

import com.jh.common.app.application.AddressConfig;

public class HttpUrls {
     //基础
    public static String getBaseAddress(){
       // Paths are appended with no separator, so each base address must already end in a slash;
       // if getAddress returns null, Java string concatenation yields the text "null" followed by
       // the path.
       return  AddressConfig.getInstance().getAddress("MapConfig");
    }

    public static String getMapBaseAddress(){
        return  AddressConfig.getInstance().getAddress("MapConfigAddress");
    }

    public static String getIuStoreAddress(){
        return  AddressConfig.getInstance().getAddress("IuStoreAddress");
    }

    public static String getPatrolCheckBaseAddress(){
        return AddressConfig.getInstance().getAddress("PatrolCheckAddress");
    }

    /**
     * Private base for the device-invite and device-setting endpoints below; callers outside this
     * class only receive the finished URLs.
     */
    private static String GetRipxaAddress(){
        return AddressConfig.getInstance().getAddress("IntelligentDevice");
    }

    public static String GetInviteInfo(){

        return GetRipxaAddress()+ "api/IOTDeviceInvite/GetInviteInfo";
    }


    public static String saveOrUpdateIntelligentDeviceInfo(){

        return GetRipxaAddress()+ "api/IntelligentDeviceSetting/SaveIntelligentDeviceInfo";
    }

    public static String SavePersonDeviceInfo(){

        return GetRipxaAddress()+ "api/IntelligentDeviceSetting/SavePersonDeviceInfo";
    }

    public static String GetDeviceType1List(){
        return GetRipxaAddress()+ "api/IOTDeviceScene/GetIOTDeviceSceneList";
    }



    public static String AddInviteUser(){
        return GetRipxaAddress()+ "api/IOTDeviceInvite/AddInviteUser";
    }

    /**
     * This getter and the community, tab and task getters further down all build the same
     * role-info path on the general base; only getRoleUrl puts that path on the patrol-check base
     * instead.
     */
    public static String getCategoryUrl(){

        return getBaseAddress()+"api/UserManage/GetRoleInfo";
    }

    /**
     * 获取是否需要登陆
     * @return
     */
    public static String GetIsNeedLogin(){
        return getBaseAddress()+"api/MapConfig/GetIsNeedLogin";
    }

    public static String GetMapList(){

        return getMapBaseAddress()+"api/MapConfig/V2/GetMapList";
    }

    //获取拓客社区列表
    public static String getCommunityListByLocationId(){

        return getBaseAddress()+"api/UserManage/GetRoleInfo";
    }


    public static String addToCommunity(){

        return getBaseAddress()+"api/UserManage/GetRoleInfo";
    }

    public static String getSingleViewTab(){

        return getBaseAddress()+"api/UserManage/GetRoleInfo";
    }

    public static String getSingleStoreTask() {
        return getBaseAddress()+"api/UserManage/GetRoleInfo";
    }

    public static String getRoleUrl(){

        return getPatrolCheckBaseAddress() + "api/UserManage/GetRoleInfo";
    }

    public static String getStoreInfo(){

        return getPatrolCheckBaseAddress() + "api/Map/GetStoreBasicInfo";
    }

    /**
     * 地图筛选栏目获取
     */
    public static String getMapFilterUrl(){
        return getMapBaseAddress() + "api/MapFiltrate/V2/FilterColumnList";
    }

    public static String getMapEntranceConfigUrl(){
        return getMapBaseAddress() + "api/MapConfig/GetMapEntranceConfig";
    }

    public static String getMapDataIcon(){
        return getMapBaseAddress() + "api/MapDataConfig/GetConfigMap";
    }
    //搜索推荐
    public static String getConfigMapKeywords(){
        return getMapBaseAddress() + "api/MapDataConfig/GetConfigMapKeywords";
    }
    //智慧商圈
    public static String GetMapAreadrawStore() {
        return getMapBaseAddress() + "api/MapDataConfig/GetMapAreadrawStore";
    }

    public static String GetMapAreadrawGroup() {
        return getMapBaseAddress() + "api/MapDataConfig/GetZhStreet";
    }
    public static String GetRecommendStoreList(){
        return getMapBaseAddress() + "api/MapDataConfig/GetRecommendStoreList";
    }

    //繁荣商铺

    public static String getStoreBaseAddress(){
        // Resolves the same config key as getIuStoreAddress, so both return identical bases.
        return  AddressConfig.getInstance().getAddress("IuStoreAddress");
    }

    public static String getShopSelfStore(){
        // The shop store list comes from the TV-device base rather than from the store address
        // above.
        return getTVDeviceAddress() + "SynPatrol/GetStoreList";
    }

    public static String getShopTaskTime(){
        return getPatrolCheckBaseAddress() + "api/ComInspect/GetTodayComInspectDate";
    }

    public static String getStoreInfoForAuthority(){
        // Reads the TV-device key directly instead of going through getTVDeviceAddress; the
        // resulting base is the same.
        return AddressConfig.getInstance().getAddress("TVDeviceAddress") + "SynPatrol/GetStoreRelatInfoList";
    }
    /**
     * Both advertising URLs share one base key and differ only in the service operation appended:
     * one fetches ads and one reports a visit.
     */
    public static String ADVERTISEMENT_SERVER_URL(){
        return AddressConfig.getInstance().getAddress("Advertisement")+"Pelmedor.AMP.ADM.SV.AdComponentSV.svc/GetPelmedorAds";
    }
    public static String ADVERTISEMENT_SUBMIT_URL()
    {
        return AddressConfig.getInstance().getAddress("Advertisement") + "Pelmedor.AMP.ADM.SV.AdComponentSV.svc/UserVisitAD";
    }

    public static String getTVDeviceAddress() {
        return AddressConfig.getInstance().getAddress("TVDeviceAddress");
    }
    /**
     * 获取人员可管理区域
     * @return
     */
    public static String GetUserAreaQuery(){
        return getPatrolCheckBaseAddress()+ "api/Area/GetUserAreaNew";
    }

    public static String GetAreaByLevel(){
        return getPatrolCheckBaseAddress()+ "api/Area/GetAreaByLevel";
    }

    //商铺分要基本信息
    public static String GetMapStoreBase(){
        return getTVDeviceAddress()+ "StoreDetail/GetMapStoreBase";
    }
    /**
     * 基层足迹
     */
    public static String GetFootMarksUrl(){

        // The footmark and attendance-relation URLs share their own base key and put an extra
        // leading path segment ahead of api.
        return AddressConfig.getInstance().getAddress("FiveBalckBoxAddress")+"noa/api/workFootMark/getFootMarks";
    }

    public static String GetKqRelationUrl(){
        return AddressConfig.getInstance().getAddress("FiveBalckBoxAddress")+"noa/api/workFootMark/getKqRelation";
    }
    public static String getMapRiskGrilTitle(){
        return getMapBaseAddress()+"api/MapDataConfig/GetRiskTypeInfo";
    }
    public static String getMapEntranceCount(){
        return getMapBaseAddress()+"api/MapDataConfig/GetMapEntranceCount";
    }
    public static String getRiskPointInfo(){
        return getMapBaseAddress()+"api/MapDataConfig/GetRiskPointInfo";
    }
    public static String getCascadeInfo(){
        return getMapBaseAddress()+"api/MapDataConfig/GetCascadeInfo";
    }

    /**
     * 巡查接口
     * @return
     */
    public static String getLast(){
        // The four patrol record endpoints (Last, On, Location, Off) share one path prefix on the
        // map base and differ only in the final segment.
        return getMapBaseAddress()+"api/Patrol/Record/Last";
    }

    public static String On(){
        return getMapBaseAddress()+"api/Patrol/Record/On";
    }

    public static String Location(){
        return getMapBaseAddress()+"api/Patrol/Record/Location";
    }

    public static String Off(){
        return getMapBaseAddress()+"api/Patrol/Record/Off";
    }

    public static String getEventInfo(){
        return getMapBaseAddress()+"api/MapDataConfig/GetEventInfo";
    }
}
