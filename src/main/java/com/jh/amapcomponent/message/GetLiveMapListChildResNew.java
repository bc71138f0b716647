/*
 * Holds one store's details as returned by the GetMapStoreBase request; HttpRequestUtils builds it
 * from the response using the class token that AmapMsgListActivity passes in. The activity reads
 * the app ids, store id, image, name and equipment status from it to open the store detail screen.
 * Every field is a plain value reached through its getter and setter, except equipment status,
 * which is stored as text and handed out as a number.
 */
package com.jh.amapcomponent.message;

import android.text.TextUtils;

public class GetLiveMapListChildResNew {//地图商户通用信息
	private String busnet;
	private String appId;
	private String distance;
	private String storeType;
	private String ordinateLat;
	private String ordinateLon;
	private String storeAddress;
	private String storeId;// 商户id
	private String storeImage;// 商铺图片
	private String storeName;
	private int govNumber;//政府号牌权限(0没有1有)
	private int isShowGradeIcon;
	
	/**
	 * Both distance and realDistance are kept as raw text; no unit or conversion is applied in
	 * this class.
	 */
	private String realDistance;
	private String govGrade;
	private String liveId;
	private String shopAppId;
	private String cityName;
	private String provinceName;
	private int liveType;
	private String evelyn720Url;
	private String equipmentStatus;  // 视频商户，此值不为空，否则为空
	private String sellType;
	private boolean isGrade;
	
	private int state;//app营业状态(1:营业中 2:休息中 3:即将营业)
	private String remindPayMsg;//未支付订单数量
	private String transformat;
	private String operateid;

	/**
	 * Kept as an int rather than a boolean; nothing here limits the values it may hold.
	 */
	public int getIsShowGradeIcon() {
		return isShowGradeIcon;
	}

	public void setIsShowGradeIcon(int isShowGradeIcon) {
		this.isShowGradeIcon = isShowGradeIcon;
	}

	public int getGovNumber() {
		return govNumber;
	}

	public void setGovNumber(int govNumber) {
		this.govNumber = govNumber;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public String getOrdinateLat() {
		return ordinateLat;
	}

	public void setOrdinateLat(String ordinateLat) {
		this.ordinateLat = ordinateLat;
	}

	public String getOrdinateLon() {
		return ordinateLon;
	}

	public void setOrdinateLon(String ordinateLon) {
		this.ordinateLon = ordinateLon;
	}

	public String getStoreAddress() {
		return storeAddress;
	}

	public void setStoreAddress(String storeAddress) {
		this.storeAddress = storeAddress;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getStoreImage() {
		return storeImage;
	}

	public void setStoreImage(String storeImage) {
		this.storeImage = storeImage;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getRealDistance() {
		return realDistance;
	}

	public void setRealDistance(String realDistance) {
		this.realDistance = realDistance;
	}

	public String getGovGrade() {
		return govGrade;
	}

	public void setGovGrade(String govGrade) {
		this.govGrade = govGrade;
	}

	public String getLiveId() {
		return liveId;
	}

	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}

	public String getShopAppId() {
		return shopAppId;
	}

	public void setShopAppId(String shopAppId) {
		this.shopAppId = shopAppId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public int getLiveType() {
		return liveType;
	}

	public void setLiveType(int liveType) {
		this.liveType = liveType;
	}

	public String getEvelyn720Url() {
		return evelyn720Url;
	}

	public void setEvelyn720Url(String evelyn720Url) {
		this.evelyn720Url = evelyn720Url;
	}

	/**
	 * Stored as a string but returned as an int: null or empty gives 0, "1" gives 1, and any text
	 * that is not a whole number makes Integer.parseInt throw NumberFormatException to the caller,
	 * such as the store detail launch in AmapMsgListActivity.
	 */
	public int getEquipmentStatus() {
		if (TextUtils.isEmpty(equipmentStatus)) {
			return 0;
		}
		return Integer.parseInt(equipmentStatus);
	}

	/**
	 * Keeps the raw text; no parsing happens until getEquipmentStatus is called, so a bad value
	 * only shows up there.
	 */
	public void setEquipmentStatus(String equipmentStatus) {
		this.equipmentStatus = equipmentStatus;
	}

	public String getSellType() {
		return sellType;
	}

	public void setSellType(String sellType) {
		this.sellType = sellType;
	}

	public boolean isGrade() {
		return isGrade;
	}

	public void setGrade(boolean isGrade) {
		this.isGrade = isGrade;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
	
	public String getRemindPayMsg() {
		return remindPayMsg;
	}

	/**
	 * The only writer of remindPayMsg; its name does not mirror getRemindPayMsg, so search for
	 * this exact name when tracing where the value is set.
	 */
	public void setATemindPayMsg(String remindPayMsg) {
		this.remindPayMsg = remindPayMsg;
	}

	public String getTransformat() {
		return transformat;
	}

	public void setTransformat(String transformat) {
		this.transformat = transformat;
	}

	public String getOperateid() {
		return operateid;
	}

	public void setOperateid(String operateid) {
		this.operateid = operateid;
	}

	public String getBusnet() {
		return busnet;
	}

	public void setBusnet(String busnet) {
		this.busnet = busnet;
	}
}
