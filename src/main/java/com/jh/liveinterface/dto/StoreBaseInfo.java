package com.jh.liveinterface.dto;

import java.io.Serializable;

/**
 * The store that the user has chosen to work in.
 */
public class StoreBaseInfo implements Serializable {
	/**
	 * Every field but the coordinates is a string, storeStatus included, so status is compared as
	 * text.
	 */
	private String appId;
	/**
	 * shopAppId and storeId are what SelectStoreCallbackImpl.saveStoreInfo copies to PageShopAppId
	 * and PageStoreId.
	 */
	private String shopAppId;
	private String storeId;
	private String storeName;
	private String companyName;
	private String orgId;
	private String operateId;
	private String storeStatus;
	private String storeUrl;
	/**
	 * Coordinates default to 0.0 when unset, which is a real place and not a marker of absence.
	 */
	private double latitude;
	private double longitude;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getShopAppId() {
		return shopAppId;
	}

	public void setShopAppId(String shopAppId) {
		this.shopAppId = shopAppId;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getOperateId() {
		return operateId;
	}

	public void setOperateId(String operateId) {
		this.operateId = operateId;
	}

	public String getStoreStatus() {
		return storeStatus;
	}

	public void setStoreStatus(String storeStatus) {
		this.storeStatus = storeStatus;
	}

	public String getStoreUrl() {
		return storeUrl;
	}

	public void setStoreUrl(String storeUrl) {
		this.storeUrl = storeUrl;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
