/*
 * Builds this module's HTTP endpoint strings as static methods. Each method looks up a named base
 * address from the AddressConfig singleton on every call and appends a fixed path, so nothing is
 * cached and a changed configuration takes effect on the next call. Base and path are joined with
 * no separator, so a configured address must end with "/" for the result to be a well-formed URL.
 * Most endpoints use the "PatrolCheckAddress" base; the others use the report, TV device, Ripxb,
 * PatrolCheckRipxAddress or FiveBalckBoxAddress keys.
 */
package com.jh.precisecontrolcom.common.contants;

import com.jh.common.app.application.AddressConfig;

/**
 * des 获取URL
 *
 */

public class HttpUrls {

    /**
     * Reads the "IuStoreAddress" key, which no other method in this class uses.
     */
    public static String getStoreBaseAddress() {

        return AddressConfig.getInstance().getAddress( "IuStoreAddress");
    }
    /**
     * Reads the same "ReportDomainName" key as getReportBaseAddress, getGovernmentUrl and
     * getGovernmentDetail, so all of them share one host.
     */
    public static String getBaseReportAddress() {
        return AddressConfig.getInstance().getAddress( "ReportDomainName");
    }


    /**
     * Reads the "PatrolCheckRipxAddress" key; GetRetpatrolTaskTypeStoreSum and GetPatrolTaskList
     * build on it.
     */
    public static String getBaseHtmlAddress(){

        return AddressConfig.getInstance().getAddress(
                "PatrolCheckRipxAddress");
    }

    /**
     * Base for most endpoints below. getStoreAndCommunityHost reads the same key, so URLs built
     * from either are identical.
     */
    public static String getBaseAddress(){
        return AddressConfig.getInstance().getAddress(
                "PatrolCheckAddress");
    }
    /**
     * Reads the "IntelligentDevice" key; no path in this class is appended to it.
     */
    public static String getBaseRipxAddress(){
        return AddressConfig.getInstance().getAddress(
                "IntelligentDevice");
    }

    public static String getBaseTepAddress(){
        return AddressConfig.getInstance().getAddress(
                "TepAddress");
    }

    //重新加载Baseurl
    public static String getBaseAddress_new(){
        return AddressConfig.getInstance().getAddress("PatrolCheckAddress_new");
    }

    public static String getRoleUrl() {
        String url = getBaseAddress() + "api/UserManage/GetRoleInfo";
        return url;
    }

    public static String getGoverManagerSelfAndPatrolUrl() {
        String url = getBaseAddress() + "api/Map/GetMapPower_1";
        return url;
    }
    //获取单体版的tab列表
    public static String getSingleViewTab() {
        String url = getBaseAddress() + "api/Map/GetMenuList";
        return url;
    }
    //获取单体版的店铺详情
    public static String getSingleStoreDetail() {
        String url = getBaseAddress() + "api/Map/GetStoreBasicInfo";
        return url;
    }
    /**
     * 获取单个店铺任务
     *
     *
     */
    public static String getSingleStoreTask() {
        String url = getBaseAddress() + "api/Map/GetStoreTaskList";
        return url;
    }

    /**
     * 获取自己的店铺信息
     *
     * @return
     */
    public static String getShopSelfStore() {
        // Built on the TV device address rather than getBaseAddress; getStoreInfoForAuthority uses
        // the same host.
        String url = getTVDeviceAddress() + "SynPatrol/GetStoreList";
        return url;
    }

    /**
     * 获取所有的检查店铺
     */
    public static String getShopStoreList() {
        String url = getBaseAddress() + "api/ComInspect/GetStoretListByStorePosition";//返回所有店铺的经纬度
        return url;
    }

    /**
     * 本地巡检开始结束时间
     *
     * @return
     */
    public static String getShopTaskTime() {
        String url = getBaseAddress() + "api/ComInspect/GetTodayComInspectDate";
        return url;
    }

    /**
     * 获取用户和业态权限（餐饮、零售..）
     *
     * @return
     */
    public static String getBusinessType() {
        String url = getBaseAddress() + "api/UserManage/GetRipxOperateInfo";
        return url;

    }

    /**
     * 获取模型结果返回地址：
     *
     * @return
     */
    public static String GetRipxb() {
        // Base for getPatrolImgList, which appends its path to this result.
        String url = AddressConfig.getInstance().getAddress("RipxbAddress");
        return url;
    }

    /**
     * 获取用户管辖的店铺位置：根据权限获取店铺位置
     *
     * @return
     */
    public static String getGoverSelfList() {
        String url = getBaseAddress() + "api/Map/GetComInspectMgrStoreBasicList";
        return url;
    }

    /**
     * 获取完全随机店铺地址
     *
     * @return
     */
    public static String getGoverRandomUrl() {
        String url = getBaseAddress() + "api/Map/GetRanMapList";
        return url;
    }

    /**
     * 根据请求的单聊是聚焦视图还是 分布视图，重新设置请求地址
     *
     * @param goverType 0为聚焦视图，2为分布视图
     */
    public static String getGoverStoreByType(int goverType) {
        // Maps the view type to an endpoint: 0 gives getGoverPrecise, 1 gives getGoverSelfList, 2
        // gives getGoverRandomUrl, and 4 gives getGovernmentUrl on the report host. Any other
        // value, for example 3 or -1, falls through to the empty string, so the caller gets no URL
        // at all.
        if (goverType == 0) {
            return getGoverPrecise();
        } else if (goverType == 1) {
            return getGoverSelfList();
        } else if (goverType == 2) {
            return getGoverRandomUrl();
        } else if (goverType == 4) {
            return getGovernmentUrl();
        } else {
            return "";
        }
    }
    /**
     * 获取政府单选列表
     * @return
     */
    private static String getGovernmentUrl() {
        // Reads "ReportDomainName" directly instead of through getReportBaseAddress; the host is
        // the same.
        return AddressConfig.getInstance().getAddress("ReportDomainName") + "api/Map/GetMapData";
    }

    //获取普通用户地址
    private static String getNornalPrecise() {
        String url = getBaseAddress() + "api/Map/GetStoreBasicList";
        return url;
    }

    /**
     * 获取巡检主管（精准管控）
     *
     * @return
     */
    public static String getGoverPrecise() {
        String url = getBaseAddress() + "api/Map/GetInspectMgrStoreBasicList";
        return url;
    }

    /**
     * 获取布局设备子项列表
     *
     * @return
     */
    public static String getLayoutTwoUrl() {
        String url = getBaseAddress() + "api/LayoutDevice/GetLayoutDeviceList";
        return url;

    }


    /**
     * 检查店铺巡检接口
     *
     * @return
     */
    public static String getSelfInspectUrl() {
        String url = getBaseAddress() + "api/SelfCheck/StaffSelfExaminationTodayQueryLst";
        return url;
    }

    //巡检任务列表
    public static String getPatrolTaskList() {
        String url = getBaseAddress() + "api/PatrolSubTask/GetUserPatrolSubTaskList";
        return url;
    }

    //进入详情更新巡检任务状态
    public static String getUpdateTask() {
        String url = getBaseAddress() + "api/PatrolSubTask/UpdatePatrolSubTask";
        return url;
    }

    //巡店剩余图片列表
    public static String getPatrolImgList() {
        // Built on the "RipxbAddress" host through GetRipxb, not on the patrol base.
        String url = GetRipxb()+"api/ComInspect/GetComInspectPicture";
        return url;
    }

    //更新巡检任务状态
    public static String getPatrolChangeTaskList() {
        String url = getBaseAddress() + "api/PatrolSubTask/GetStorePatrolSubTaskList";
        return url;
    }

    //更新巡检店铺的执行状体
    public static String getUpdateStoreState() {
        String url = getBaseAddress() + "api/Store/UpdateStoreStatus";
        return url;
    }

    //用于获取地图图标icon
    public static String getMapIcon(String icon) {
        // The icon name is appended as given, with no encoding. Icon "a.png" yields base +
        // "ui/mapLogo/a.png", and a null icon appends the text "null".
        String url = getBaseAddress() + "ui/mapLogo/" + icon;
        return url;
    }

    //安全消息提醒详情
    public static String getPatrolMsgDetailUrl() {
        String url = getBaseAddress() + "api/Notice/NoticeDetailExtraInfo";
        return url;
    }

    //获取政府单品图纸
    public static String getGovernmentDetail() {
        String url = AddressConfig.getInstance().getAddress("ReportDomainName") + "api/Personage/GetById";
        return url;
    }
    /*FOR 店铺/社区单聊
    */
    //获取基类域名
    public static String getStoreAndCommunityHost() {
        // Reads the same key as getBaseAddress, so getStoreInfo returns the same string as
        // getSingleStoreDetail.
        String host = AddressConfig.getInstance().getAddress(
                        "PatrolCheckAddress");

        return  host;
    }


    /**
     * 首页单聊
     */
    public static String getStoreInfo(){
        return getStoreAndCommunityHost() + "api/Map/GetStoreBasicInfo";
    }

    /**
     * 单体获取社区列表
     */
    public static String getCommunityListByLocationId(){
        return getStoreAndCommunityHost() + "api/Map/GetCommunityInfoList";
    }

    /**
     * 单体添加或修改社区
     */
    public static String addToCommunity(){
        return getStoreAndCommunityHost() + "api/Map/AddorEditCommunitylist";
    }

    /**
     * 单体未签约店铺列表
     */
    public static String getStoreNoCommunity(){
        return getStoreAndCommunityHost() + "api/Map/GetHosplitalList";
    }

    /**
     * Same lookup as getBaseReportAddress; the footprint, employee, question and department
     * endpoints below build on this one.
     */
    public static String getReportBaseAddress() {
        return AddressConfig.getInstance().getAddress("ReportDomainName");
    }

    /**
     * 获取最后一次巡检基本信息
     * @return
     */
    public static String getLastFootPrintUrl() {
        String url = getReportBaseAddress() + "api/QuestionFootPrint/v3/GetLastFootPrint";
        return  url;
    }


    /**
     * 批量获取巡检次数信息
     */
    public static String GetFootPrintUserCountUrl() {
        String url = getReportBaseAddress() + "api/QuestionFootPrint/v3/GetFootPrintUserCount";
        return url;
    }

    //获取指定日期巡检信息
    public static String getDayFootPrintUrl() {
        String url = getReportBaseAddress() + "api/QuestionFootPrint/v3/GetDayFootPrint";
        return url;
    }

    /**
     * 批量获取巡检期限内巡检任务完成次数统计
     */
    public static String getEmployeeTaskStatUrl() {
        // Like the footprint and question endpoints on this host, the employee paths carry the v3
        // segment.
        String url = getReportBaseAddress() + "api/Employee/v3/GetEmployeeTaskStat";
        return url;
    }

    /* * 获取员工信息
     * @return*/
    public static String getEmployeeInfoUrl() {
        String url = getReportBaseAddress() + "api/Employee/v3/GetEmployeeInfo";
        return url;
    }

    /**
     * 批量获取问题数量统计
     *
     * @return
     */
    public static String getStatisticalDataUrl() {
        String url = getReportBaseAddress() + "api/QuestionRevise/v3/GetStatisticalData";
        return url;
    }

    /**
     * 根据状态获取联系人下的具体的任务明细
     *
     * @return
     */
    public static String getByQuestionStatusUrl() {
        String url = getReportBaseAddress() + "api/QuestionRevise/v3/GetByQuestionStatus";
        return url;
    }

    /**
     * 获取巡检任务数量
     *
     * @return
     */
    public static String GetRetpatrolTaskTypeStoreSum() {
        // This method and GetPatrolTaskList use the PatrolCheckRipxAddress base. GetPatrolTaskList
        // differs only in letter case from getPatrolTaskList, which builds a different path on
        // getBaseAddress.
        String url = getBaseHtmlAddress()+"api/PatrolManageRevise/v2/GetPatrolTaskListForCount";
        return url;
    }


    /**
     * 获取巡检报告 ：GetPatrolTaskList
     */
    public static String GetPatrolTaskList() {
        String url =getBaseHtmlAddress()+"api/PatrolManageRevise/v2/GetPatrolTaskList";
        return url;
    }


    /**
     * 品牌联系方式 获取部门产品列表
     */
    public static String GetDepartmentList(){
        String url  =getReportBaseAddress() + "api/Basics/GetDepartmentList";
        return url;
    }

    /**
     * 获取所有有权限查看的店铺位置
     * @return
     */
    public static String getStoreInfoForAuthority() {
        String url =  getTVDeviceAddress()+"SynPatrol/GetStoreRelatInfoList";
        return url;

    }

    public static String searchCount() {
        String  url= getBaseAddress() + "api/TaskRectification/SearchCount";
        return url;
    }

    //AI分析出来的问题预览
    public static String searchReformData() {
        // The TaskRectification and TaskChainRectification paths share getBaseAddress and differ
        // only in the controller segment.
        String  url= getBaseAddress() + "api/TaskRectification/Search";

        return url;
    }

    //发起申诉的页面点击确定
    public static String AppealAudit() {
        String  url= getBaseAddress() + "api/TaskRectification/AppealAudit";
        return url;
    }
    //预览问题的列表
    public static String searchReformDataChain() {
        String  url=getBaseAddress()+"api/TaskChainRectification/Search";
        return url;
    }

    //导出AI发现的整改问题
    public static String exportReformData() {
        String  url= getBaseAddress() +"api/TaskRectification/export";
        return url;
    }

    //菲常规拍摄的片上传点击提交任务的任务接口
    public static String reformNotice() {
       String url = getBaseAddress()+"api/TaskRectification/Notice";
        return url;
    }

    //发起申诉点击下一步切换当前的人
    public static String reformNoticeMore() {
        String url =  getBaseAddress() +"api/TaskRectification/NoticeMore";
        return url;
    }

    //拍屏对比整改中查看申诉详情
    public static String getByTaskDetailId() {
        String  url= getBaseAddress() + "api/TaskRectification/GetByTaskDetailId";
        return url;
    }

    /**
     * 获取整改报告URL接口(APP端数据展现口)
     *
     * @return
     */
    public static String reformHistoryUrl() {
        // The query string is a fixed literal: the bracketed jhParams list of names is sent as
        // text, and nothing here puts values into it.
        String url=AddressConfig.getInstance().getAddress("FiveBalckBoxAddress")
                +"jc6/OAPlus/view/JForm/form.html?jhParams=[userId|sessionId|" +
                "appId|changeOrg|curChangeOrg|account]&jhWebView=1&isX5=1&hideShare=1" +
                "&userType=G&isLogin=1";
        return url;

    }

    /**
     * GetStoreByCondition and GetEnterChainListById read this same "TVDeviceAddress" key directly.
     */
    public static String getTVDeviceAddress(){
        return AddressConfig.getInstance().getAddress("TVDeviceAddress");
    }

    /**
     * 获取加盟合作说明信息
     * @return
     */
    public static String getCooperateResumeInfo() {
        return getTVDeviceAddress()+"BusinessLayOutDiode/getCooperateResumeInfo";
    }

    /**
     * 提交加盟合作信息
     * @return
     */
    public static String submitCooperateResumeInfo() {
        return getTVDeviceAddress()+"BusinessLayOutDiode/SubmitCooperateResumeInfoByAudit";
    }
    //获取门店
    public static String GetStoreByCondition(){
        return  AddressConfig.getInstance().getAddress("TVDeviceAddress")+"Simple/GetStoreByCondition";
    }

    public static String GetEnterChainListById(){
        return AddressConfig.getInstance().getAddress("TVDeviceAddress")+"Simple/GetEnterChainListById";
    }
    //点击我的之后切换tab显示列表页
    public static String getStore() {
        return getBaseAddress()+"api/TaskRectification/GetStore";
    }

    //统计整改列表的状态数量
    public static String getStoreStatisticalStateCount() {
        return getBaseAddress()+"api/TaskRectification/GetStoreStatisticalStateCount";
    }
    //获取AIQS列表： 获取任务列表
    public static String  searchAICount(){
        return  getBaseAddress()+"api/TaskRectification/SearchCountByBusinessType";
    }

   //查询AI返回的数据
    public static String  SearchTag(){
        return getBaseAddress()+"api/TaskChainRectification/SearchTag";
    }

    /**
     * 获取巡检报告
     * @return
     *
     */
    public static String GetInspectreportrecordG() {
        return getBaseAddress()+"api/InspectReportRecord/GetInspectreportrecordG";
    }

    /**
     * 获取巡检报告b端
     * @return
     */
    public static String GetInspectreportrecordB() {
        // The B-side report uses the V2 path, while the G-side method above keeps the path without
        // a version.
        return getBaseAddress()+"api/InspectReportRecord/GetInspectreportrecordBV2";
    }
    /**
     * 获取巡检报告 模板
     * @return
     *
     */
    public static String GetInspectReportConfigForApp() {
        return getBaseAddress()+"api/InspectReportConfig/GetInspectReportConfigForApp";
    }

    /**
     * 获取AIQS历史列表： 获取任务列表
     *
     * @return
     */
    public static String searchReformBData() {
        // Built on getBaseAddress like searchReformData, but with the SearchB path.
        String  url =  getBaseAddress()+"api/TaskRectification/SearchB";
        return url;
    }

}
