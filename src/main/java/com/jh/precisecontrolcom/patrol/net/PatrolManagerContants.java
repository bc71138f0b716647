/*
 * Builds the full request URLs for the patrol feature's back-end calls, and holds four integer
 * codes. Each URL method looks up a base address by key from the shared AddressConfig singleton
 * and appends a fixed endpoint path. Four keys are read: one for the service-style ".svc"
 * endpoints, one for the "api/" REST endpoints, one for a device service, and one that no endpoint
 * here builds on. Nothing is cached, so each call reads the configured address afresh, and a
 * changed setting shows up on the next call. All members are static and need no call order.
 */
package com.jh.precisecontrolcom.patrol.net;

import com.jh.common.app.application.AddressConfig;

public class PatrolManagerContants {

	/**
	 * These four consecutive codes are public static but not final. Any code can reassign them,
	 * and every reader then sees the new value. Because they are not compile-time constants, they
	 * cannot serve as switch case labels.
	 */
	public static int PATROL_CHECK_BACK = 0x3e9;
	public static int PATROL_SHOP_BACK = 0x3ea;
	public static int PATROL_SHOP_SEARCH_BACK = 0x3eb;
	public static int PATROL_CHECK_ITEM_BACK = 0x3ec;
	
	
	/**
	 * 线下配置接口
	 * @return
	 */
	public static String GetPIPAddress(){
		// This is the base for every ".svc" endpoint below, read on each call. Paths are appended
		// with no separator, so the joined URL is well formed only if the configured value already
		// ends with the separator the paths expect.
		return AddressConfig.getInstance().getAddress("PatrolBusinessAddress");
	}
	
	/**
	 * 线上配置接口
	 * @return
	 */
	public static String GetPIPCheckAddress(){
		// This is the base for the "api/" REST endpoints. Several methods further down read the
		// same "PatrolCheckAddress" key straight from AddressConfig instead of calling this. That
		// yields the identical string, so the two forms are interchangeable.
		return AddressConfig.getInstance().getAddress("PatrolCheckAddress");
	}
	
	/**
	 * 线上配置接口(ripx项目地址)
	 * @return
	 */
	public static String GetRipxCheckAddress(){
		// This reads its own key, but none of the endpoint methods in this class build on it, so
		// changing its value alters none of their URLs.
		return AddressConfig.getInstance().getAddress("PatrolCheckRipxAddress");
	}
	
	/**
	 * This is the base for the device-service endpoints. getPatrolStoreAppId reads the same key
	 * directly rather than calling this.
	 */
	public static String getTVDeviceAddress() {
		return AddressConfig.getInstance().getAddress("TVDeviceAddress");
		
	}
	/**
	 * 1.2.获取所有基础选项内容。（线下）
	 * 
	 * @return
	 */
	public static String getPatrolBasicOptionsUrl() {
		// With the business base set to B, this returns B followed by the InspectOptionSV path.
		// The same service also backs the inspect-option, reform-option, reform-task and
		// result-rule methods below.
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectOptionSV.svc/GetBasicOptions";
	}

	/**
	 * 1.3.获取所有行政处罚基础数据（接口）
	 * 
	 * @return
	 */
	public static String getGetEnforceOptionsUrl() {
		
		// Unlike its neighbours, this uses the REST base, so moving the business address does not
		// move this URL.
		return GetPIPCheckAddress() + "api/InspectEnforce/GetEnforceOptions";
	}
	
	/**
	 * 1.4.获取所有检查项（线下）
	 * 
	 * @return
	 */
	public static String getPatrolInspectOptionsUrl() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectOptionSV.svc/GetInspectOptions";
	}

	/**
	 * 1.5.获取重新检查需要的检查项（线下）
	 * 
	 * @return
	 */
	public static String getPatrolInspectOptionsForReformUrl() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectOptionSV.svc/GetInspenctOptionForReform";
	}
	
	/**
	 * 1.8.创建整改任务（线下）
	 * 
	 * @return
	 */
	public static String getCreateReformTaskUrl() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectOptionSV.svc/CreateReformTask";
	}
	
	/**
	 * 1.9.创建查询整改任务详情（线下）
	 * 
	 * @return
	 */
	public static String getInspectReformDetailUrl() {
		// Reform detail lives on InspectReformSV, which it shares with GetInspectReformInfo and
		// SaveInspectReformInfo further down.
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectReformSV.svc/GetInspectReformDetail";
	}
	
	/**
	 *  1.10.获取可巡查的所有门店列表（线下）
	 * @return
	 */
	public static String getPatrolStoresUrl() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/GetStores";
	}
	
	/**
	 * 2.1.保存门店巡查结果（线下）
	 * @return
	 */
	public static String getPatrolSaveUrl() {
		// Both this save and getPatrolOnLineSaveUrl's ElectronicSave go to InspectSV on the
		// business base, differing only in the last path segment.
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectSV.svc/Save";
	}
	
	/**
	 *  2.3.分页查询巡查记录,用于专员巡查记录列表（线下）
	 * @return
	 */
	public static String getPatrolList() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectSV.svc/GetInspectRecordList";
	}
	
	/**
	 *  22.4查询巡查记录,用于企业巡查记录列表（线下）
	 * @return
	 */
	public static String getPatrolLowList() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectSV.svc/GetUserManageInspectRecord";
	}
	
	/**
	 * 2.4.根据巡查记录ID查询巡查记录详情（线下）
	 * 
	 * @return
	 */
	public static String getPatrolRecondsInfo() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectSV.svc/GetInspectRecordDetail";
	}
	
	/**
	 * 3.1.根据巡查类型检测结果（线下）
	 * 
	 * @return
	 */
	public static String getPatrolRuleList() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectOptionSV.svc/GetInspectResultRule";
	}
	
	/**
	 *  4.1 地图垂点巡查门店（线下）
	 * @return
	 */
	public static String getPatrolMapList() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/QueryStores";
	}
	
	/**
	 * 4.2 获取地图范围门店节点（线下）
	 * @return
	 */
	public static String searchPatrolMapList() {
		// This is built on the device base, not on the business base used by getPatrolMapList
		// above. The two map queries therefore reach different hosts whenever those two keys hold
		// different addresses.
		return getTVDeviceAddress() + "StoreQuery/SearchStores";
	}
	
	/**
	 * 6.1 获取门店的最后一次检查或者行政执法记录（线下）
	 */
	public static String getPatrolLastReconds() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectSV.svc/GetStoreLastInspectRecord";
	}
	
	/**
	 * 线上巡查（线下）
	 */
	public static String getPatrolOnLineSaveUrl() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectSV.svc/ElectronicSave";
	}
	
	/**
	 * 7.1 查询一家门店巡查记录列表信息（线下）
	 */
	public static String getPatrolOneStoreReconds () {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectSV.svc/GetStoreInspectRecordList";
	}
	
	/**
	 * 7.2 获取查看门店信息权限（线下）
	 */
	public static String getPatrolOneStorePower () {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectSV.svc/GetStoreInfo";
	}
	
	/**
	 * 11.1 获取门店列表（线上）
	 */
	public static String getPatrolStoreList () {
		// Store filtering and the statistics summary below both use the InspectEnforce controller
		// on the REST base.
		return GetPIPCheckAddress() + "api/InspectEnforce/StoreFilterNew";
	}
	/**
	 * 新的门店信息汇总
	 */
	public static String getStoreStatisticsData() {
		return GetPIPCheckAddress() + "api/InspectEnforce/StoreStatisticsData";
	}
	
	/**
	 * 11.2 获取门店共用字段：行政区划
	 */
	public static String getPatrolStoreTypeList () {
		// 食药的请求
		return GetPIPCheckAddress() + "api/UserManage/v2/GetOperateInfo";
	}

	/**
	 * This and getPatrolStoreTypeList both use the REST base but call different controllers,
	 * UserRole and UserManage v2. They are separate endpoints, not aliases.
	 */
	public static String GetOperateList () {
		// 综合的请求
		return GetPIPCheckAddress() + "api/UserRole/GetOperateList";
	}
	
	/*
	 * 财务标签查询
	 */
	public static String getLabelList () {
		return GetPIPCheckAddress() + "api/UserManage/GetLabelListV2";
	}
	/**
	 * 12.3 根据区域行政编码查询区域列表（线下）
	 */
	public static String getPatrolStorelocationList () {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/GetAllLocations";
	}
	
	/**
	 * 
	 * 14.1 根据ComId查询门店信息（线下）
	 */
	public static String getPatrolStoreDetail () {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/GetStoreDetail";
	}
	
	/**
	 * 
	 * 14.2 获取给指定门店检查的历史记录（线下）
	 */
	public static String getPatrolInspectTimesInfo () {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectSV.svc/GetInspectTimesInfo";
	}
	
	/**
	 * 接口：获取门店检查记录或者整改记录复合对象 线上
	 * @return
	 */
	public static String getGetStoreYearInspectRecord() {
		// This reads PatrolCheckAddress directly, which gives exactly what GetPIPCheckAddress()
		// plus the same path would.
		return AddressConfig.getInstance().getAddress("PatrolCheckAddress") + "api/Inspect/GetStoreYearInspectRecord";
	}

	/**
	 * 接口：更新执法结果（线下）
	 * @return
	 */
	public static String UpdateEnforceResult() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectSV.svc/UpdateEnforceResult";
	}
	
	/**
	 * 执法权限检测接口（线下）
	 * @return
	 */
	public static String CheckPrivilegeForEnforce() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/CheckPrivilegeForEnforce";
	}
	
	public static String getStoreById() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/GetStoreMapInfo";
	}

	/**
	 * 接口：批量更新门店的状态（线下）
	 * @return
	 */
	public static String UpdateStoreStatus() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/UpdateStoreStatus";
	}
	
	/**
	 *获取量化规则 
	 */
	public static String GetQuantizationRuleInfo() {
		// The quantization calls are split across bases. This method, GetQuantizationMethod and
		// IsNeedSetScore use the REST base. Scale list, scale setting, rank and the item-score
		// methods go to QuantizationSV on the business base.
		return AddressConfig.getInstance().getAddress("PatrolCheckAddress") + "api/Quantization/GetScoreLevel";
	}
	
	/**
	 * 获取信用信息接口
	 * @return
	 */
	public static String GetpublicityInfo() {
		return GetPIPCheckAddress() + "api/InspectAssistant/GetPublicityInfo";
	}
	
	/**
	 * 获取量化分管理比例（BOSS调用）
      */
	public static String GetQuantizationScaleList() {
		// Scale list and SetQuantizationScale below share the same QuantizationSV path and differ
		// only in the final segment.
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.QuantizationSV.svc/GetQuantizationScaleList";
	}
	
	/**
	 * 设置量化分管理比例（BOSS调用）
      */
	public static String SetQuantizationScale() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.QuantizationSV.svc/SetQuantizationScale";
	}
	
	/**
	 * 获取量化分页查询每个检查人的排名数据
      */
	public static String GetQuantizationSCRank() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.QuantizationSV.svc/GetQuantizationSCRank";
	}
	
	/**
	 * 获取量化后的分数（ITEM 接口）
      */
	public static String GetQuantizationMethod() {
		return GetPIPCheckAddress() + "api/Quantization/GetQuantizationMethod";
	}
	
	/**
	 * 获取检查项目分
	 * **/
	public static String GetQuantizationInspectItems() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.QuantizationSV.svc/GetQuantizationInspectItems";
	}
	
	/**
	 * 获取信息提报分
	 * **/
	public static String GetQuantizationInfoItems() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.QuantizationSV.svc/GetQuantizationInfoItems";
	}
	/**
	 * 单位是否需要设置分数
	 * **/
	public static String IsNeedSetScore() {
		return AddressConfig.getInstance().getAddress("PatrolCheckAddress") + "api/Quantization/IsNeedSetScore";
	}
	/**
	   * 获取餐饮档案配置权限
	 */
	public static String CheckConfigInfo() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/CheckConfigInfo";
	}
	
	/**
	 * 获取NFC
	 */
	public static String GetSignatureSetInfo() {
		// Signature settings come from the REST base. GetSignatureInfo and SaveSignatureInfo
		// below, however, go to StoreSV on the business base.
		return AddressConfig.getInstance().getAddress("PatrolCheckAddress") + "api/Store/GetSignatureSetInfo";
	}
	
	/**
	  * 生成签名请求
         * **/
	public static String GetSignatureInfo() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.StoreSV.svc/GetSignatureInfo";
	}
	
	/**
	 * 提交签名信息
	 */
	public static String SaveSignatureInfo() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.StoreSV.svc/SaveSignatureInfo";
	}
	
	/**
	 * 授权验证
	 */
	public static String AuthenStore() {
		// AuthenStore and GetUserStore share the StoreSV service with the signature calls above.
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.StoreSV.svc/AuthenStore";
	}
	
	/**
	 * 登录自动用户打卡
	 */
	public static String GetUserStore() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.StoreSV.svc/GetUserStore";
	}
	
	/**
	 * 路径地址(线下)---->
	 * 用餐企业管理查询接口
	 * @return
	 */
	public static String getFoodsStoreListUrl() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectAssistantSV.svc/GetUserManagementStores";
	}
	
	/**
	 * 接口：获取证照(线上)---->
	 * @return
	 */
	public static String GetLicence() {
		// Licence and inspect-search-parameter lookups read the REST key directly, the same as
		// calling GetPIPCheckAddress.
		return AddressConfig.getInstance().getAddress("PatrolCheckAddress") + "api/Store/GetLicence";
	}
	
	/**
	 * 接口：获取门店检查记录查询参数(线上)---->
	 * @return
	 */
	public static String GetInspectSearchParam() {
		return AddressConfig.getInstance().getAddress("PatrolCheckAddress") + "api/Inspect/GetInspectSearchParam";
	}
	
	/**
	 * 接口：获取待处理的列表(线上)---->
	 * @return
	 */
	public static String GetInspectEnforcePendingList() {
		// The pending, processed and all lists are three sibling REST endpoints that differ only
		// in the final segment.
		return GetPIPCheckAddress() + "api/InspectEnforce/GetInspectEnforcePendingList";
	}
	
	/**
	 * 接口：获取已处理的列表(线上)---->
	 * @return
	 */
	public static String GetInspectEnforceProcessedList() {
		return GetPIPCheckAddress() + "api/InspectEnforce/GetInspectEnforceProcessedList";
	}
	
	/**
	 * 接口：获取全部的列表(线上)---->
	 * @return
	 */
	public static String GetInspectEnforceAllList() {
		return GetPIPCheckAddress() + "api/InspectEnforce/GetInspectEnforceAllList";
	}
	
	/**
	 * 接口：获取登入人员当月统计结果--未巡查的门店(线下)---->
	 * @return
	 */
	public static String GetComInspectRecordsOfNotCheck() {
		// The not-checked and has-checked monthly results are sibling endpoints on
		// ComInspectRecordSV.
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.ComInspectRecordSV.svc/GetComInspectRecordsOfNotCheck";
	}
	
	/**
	 * 接口：获取登入人员当月统计结果--已巡查的门店(线下)---->
	 * @return
	 */
	public static String GetComInspectRecordsOfHasCheck() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.ComInspectRecordSV.svc/GetComInspectRecordsOfHasCheck";
	}
	
	/**
	 * 接口：修改执法状态（线上）---->
	 * @return
	 */
	public static String UpdateInspectEnforceState() {
		return GetPIPCheckAddress() + "api/InspectEnforce/UpdateInspectEnforceState";
	}
	
	/**
	 * 接口：导出列表(线下)---->
	 * @return
	 */
	public static String ExportInspectEnforceList() {
		// Export goes to InspectSV on the business base, not to the REST InspectEnforce controller
		// that serves the lists above.
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectSV.svc/ExportInspectEnforceList";
	}
	
	/**
	 * 接口：获取门店信息的检查记录(线下)---->
	 * @return
	 */
	public static String GetInspectRecordForStoreInfo() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspenctForStoreInfoSV.svc/GetInspectRecordForStoreInfo";
	}
	
	/**
	 * 接口：根据检查记录ID查询整改复查信息(线下)---->
	 * @return
	 */
	public static String GetInspectReformInfo() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectReformSV.svc/GetInspectReformInfo";
	}
	
	/**
	 * 接口：获取单位的整改列表(线下)---->
	 * @return
	 */
	public static String GetReformLisForStoret() {
		// This reform list is on InspectSV via the business base. GetReformList below is a
		// different endpoint on the REST base.
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectSV.svc/GetReformLisForStoret";
	}
	
	/**
	 * 接口：（线上）---->
	 * @return
	 */
	public static String GetReformList() {
		return GetPIPCheckAddress() + "api/InspectEnforce/GetReformList";
	}
	
	/**
	 * 接口：（线下）---->
	 * @return
	 */
	public static String SaveInspectReformInfo() {
		return GetPIPAddress() + "Pelmedor.AMP.RIP.SV.InspectReformSV.svc/SaveInspectReformInfo";
	}

	/**
	 * 接口：(TVdevice)---->
	 * @return
	 */
	public static String getPatrolStoreAppId() {
		// This reads the device key directly and matches getTVDeviceAddress() plus this path.
		return AddressConfig.getInstance().getAddress("TVDeviceAddress") + "SynPatrol/GetAppMenuOrgInfo";
	}
	
	/**
	 * 接口：根据用户获取所有区域补齐数据(线上)---->
	 * @return
	 */
	public static String GetAreaInfoListByUser() {
		return GetPIPCheckAddress() + "api/UserManage/GetAreaInfoListByUser";
	}
	
	/**
	 * 接口：根据区域ID补齐下一级区域(线上)---->
	 * @return
	 */
	public static String GetUserAreaQuery() {
		// The method name and the path differ here. GetUserAreaQuery targets the GetUserAreaNew
		// endpoint.
		return GetPIPCheckAddress() + "api/Area/GetUserAreaNew";
	}
	
	/**
	 * 接口：获取区域列表(线上)---->
	 * @return
	 */
	public static String GetAreaList() {
		return GetPIPCheckAddress() + "api/UserRole/GetAreaList";
	}
	
	/**
	 * 接口：根据区域等级获取区域(线上)---->
	 * @return
	 */
	public static String GetAreaByLevel() {
		return GetPIPCheckAddress() + "api/Area/GetAreaByLevel";
	}
	/**
	 * 接口：查询标签数量(线上)---->
	 * @return
	 */
	public static String getTagStoreNum() {
		// Tag counts use the versioned Enterprise V2 paths, while the cold-chain counts below use
		// unversioned Enterprise paths.
		return GetPIPCheckAddress() + "api/Enterprise/V2/GetTagStoreNum";
	}
	/**
	 * 接口：查询联营企业数量(线上)---->
	 * @return
	 */
	public static String getTotalTagStoreNum() {
		return GetPIPCheckAddress() + "api/Enterprise/V2/GetTotalTagStoreNum";
	}
	
	/**
	 * 接口：冷冻冷藏企业标签数量(线上)---->
	 * @return
	 */
	public static String getColdChainTagStoreNum() {
		return GetPIPCheckAddress() + "api/Enterprise/GetColdChainTagStoreNum";
	}
	/**
	 * 接口：冷冻冷藏联营企业数量(线上)---->
	 * @return
	 */
	public static String getColdChainTotalTagStoreNum() {
		return GetPIPCheckAddress() + "api/Enterprise/GetColdChainTotalTagStoreNum";
	}
	/**
	 * 接口：冷链或者超市列表(线上)---->
	 * @return
	 */
	public static String getColdChainStoreFilter() {
		// The cold-chain store filter and report share the Enterprise controller with the counts
		// above.
		return GetPIPCheckAddress() + "api/Enterprise/GetColdChainStoreFilter";
	}
	/**
	 * 接口：查询上报的数据(线上)---->
	 * @return
	 */
	public static String getColdChainReport() {
		return GetPIPCheckAddress() + "api/Enterprise/GetColdChainReport";
	}
	
	/**
	 * 接口：查询上报的权限(线上)------>
	 * @return
	 */
	public static String getEnterpriseModule() {
		// Like the rest of the Enterprise group, this is a single string join with no side
		// effects, so it is safe to call repeatedly.
		return GetPIPCheckAddress() + "api/Enterprise/GetEnterpriseModule";
	}
	
}
