/*
 * Holds the filter values for a request that counts tagged stores: who is asking (user, business,
 * app, organization, role), how to group, a completion range, an area code and level, and several
 * integer and string lists. Every value is set and read through plain accessors with no checks, so
 * whatever a caller stores, null included, is what the request carries.
 */
package com.jh.precisecontrolcom.patrol.net.params;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <请求标签数量统计>
 * 
 */
public class ReqGetTotalTagStoreNum {
	// 用户ID
    private String UserId;
    // 业务Id
    private String businessId;
    // 应用ID
    private String AppId;
    // 标签分组 根据需要传不同的分组方式
    private String QueryType;
    // 企业标签的扩展参数，转化年月最小值
    private String MinComplete;
    // 企业标签的扩展参数，转化年月最大值
    private String MaxComplete;
//    应用对应的角色名
    private String RoleName;
    
    private String AreaCode;
    
    /**
     * Primitive int, so a request that never calls setAreaLevel carries 0 rather than an absent
     * value.
     */
    private int AreaLevel;
    
    // 级联选项列表(应用级联过滤机构选项，填区域编码)
    private List<String> cascadeList = new ArrayList<String>();
	// 店铺介质等级，整型数字
    public List<Integer> scaleLevels;
//    订单状态 整型数字，
    private List<Integer> BusinessStates;
    
    // 医药商店的 字段  药品分级集合
    public List<Integer> DrugLvl;
    // 医药商店的 字段  药品风险分级集合
    public List<Integer> DrugRiskLvl;
    // 机构ID
    private String OrgId;
	/**
	 * cascadeList is the only list created up front, so this returns an empty list rather than
	 * null until setCascadeList replaces it. The list itself is handed out, so adding to it
	 * changes the request directly.
	 */
	public List<String> getCascadeList() {
		return cascadeList;
	}

	/**
	 * Stores the given reference as is; passing null brings back the null case that the field
	 * initializer avoids.
	 */
	public void setCascadeList(List<String> cascadeList) {
		this.cascadeList = cascadeList;
	}

	public String getRoleName() {
		return RoleName;
	}

	public void setRoleName(String roleName) {
		RoleName = roleName;
	}

	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	/**
	 * scaleLevels, DrugLvl and DrugRiskLvl are also public fields, so code can assign them without
	 * these setters; all three start as null.
	 */
	public List<Integer> getScaleLevels() {
		return scaleLevels;
	}

	public void setScaleLevels(List<Integer> scaleLevels) {
		this.scaleLevels = scaleLevels;
	}

	public List<Integer> getDrugLvl() {
		return DrugLvl;
	}

	public void setDrugLvl(List<Integer> drugLvl) {
		DrugLvl = drugLvl;
	}

	public List<Integer> getDrugRiskLvl() {
		return DrugRiskLvl;
	}

	public void setDrugRiskLvl(List<Integer> drugRiskLvl) {
		DrugRiskLvl = drugRiskLvl;
	}



	public String getAreaCode() {
		return AreaCode;
	}

	public void setAreaCode(String areaCode) {
		AreaCode = areaCode;
	}

	public int getAreaLevel() {
		return AreaLevel;
	}

	public void setAreaLevel(int areaLevel) {
		AreaLevel = areaLevel;
	}

	public List<Integer> getBusinessStates() {
		return BusinessStates;
	}

	public void setBusinessStates(List<Integer> businessStates) {
		BusinessStates = businessStates;
	}

	public String getOrgId() {
		return OrgId;
	}

	public void setOrgId(String orgId) {
		OrgId = orgId;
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

	public String getQueryType() {
		return QueryType;
	}

	public void setQueryType(String queryType) {
		QueryType = queryType;
	}

	/**
	 * MinComplete and MaxComplete are plain strings with no format or ordering check here, so a
	 * minimum later than the maximum passes through unchanged.
	 */
	public String getMinComplete() {
		return MinComplete;
	}

	public void setMinComplete(String minComplete) {
		MinComplete = minComplete;
	}

	public String getMaxComplete() {
		return MaxComplete;
	}

	public void setMaxComplete(String maxComplete) {
		MaxComplete = maxComplete;
	}

	
    
    
}
