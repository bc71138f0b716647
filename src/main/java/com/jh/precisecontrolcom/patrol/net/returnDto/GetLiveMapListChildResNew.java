/*
 * Describes one store entry for a map listing: position, address, image, grades, live-view data,
 * operating status and counts. Almost every member is a field with a direct getter and setter;
 * getEquipmentStatus alone converts its value, turning stored text into a number on each call.
 * Fields are declared in two groups, some next to their accessors and the rest in a block further
 * down.
 */
package com.jh.precisecontrolcom.patrol.net.returnDto;

import android.text.TextUtils;

public class GetLiveMapListChildResNew {

	private String good;
	private String bad;
	private String watch;

	public String getGood() {
		return good;
	}

	public void setGood(String good) {
		this.good = good;
	}

	public String getBad() {
		return bad;
	}

	public void setBad(String bad) {
		this.bad = bad;
	}

	public String getWatch() {
		return watch;
	}

	public void setWatch(String watch) {
		this.watch = watch;
	}

	private String greate;

	public String getGreate() {
		return greate;
	}

	public void setGreate(String greate) {
		this.greate = greate;
	}

	/**
	 * Kept as an int, not a boolean, so a value never set stays 0.
	 */
	private int isShowGradeIcon;

	public int getIsShowGradeIcon() {
		return isShowGradeIcon;
	}

	public void setIsShowGradeIcon(int isShowGradeIcon) {
		this.isShowGradeIcon = isShowGradeIcon;
	}

	private int govNumber;

	public int getGovNumber() {
		return govNumber;
	}

	public void setGovNumber(int govNumber) {
		this.govNumber = govNumber;

	}

	private String appId;
	private String distance;
	private String storeType;
	/**
	 * Latitude and longitude are held as text, so any numeric use has to parse them first; nothing
	 * here checks their format.
	 */
	private String ordinateLat;
	private String ordinateLon;
	private String storeAddress;
	private String storeId;
	private String storeImage;
	private String storeName;

	/**
	 * Kept apart from distance; both are strings, and no code here derives one from the other.
	 */
	private String realDistance;

	private String govGrade;
	private String liveId;
	private String shopAppId;
	private String cityName;// 城市
	private String provinceName;// 省份
	private String evelyn720Url;// 720地址
	private String operateid;// 店铺运营状态ID
	private String transformat;// 是否转化
	private String busnet;// 网点模式
	private String remindPayMsg;// 提醒生成缴费通知单
	private int liveType;// 720直播
	private int state;// 校正状态
	/**
	 * Stored as text but exposed as an int through getEquipmentStatus.
	 */
	private String equipmentStatus;
	private boolean isGrade;// 是否有分级标签
	private String sellType; // 经营种类Id码多个时为逗号分隔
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
	 * Null or empty text gives 0; otherwise Integer.parseInt converts it, so "3" gives 3 and "-1"
	 * gives -1, while text such as "3.0" or " 3" throws NumberFormatException to the caller.
	 * Because the setter takes a String and this getter returns an int, the two do not form a
	 * matching property pair.
	 */
	public int getEquipmentStatus() {
		if (TextUtils.isEmpty(equipmentStatus)) {
			return 0;
		}
		return Integer.parseInt(equipmentStatus);
	}

	public void setEquipmentStatus(String equipmentStatus) {
		this.equipmentStatus = equipmentStatus;
	}

	public String getSellType() {
		return sellType;
	}

	public void setSellType(String sellType) {
		this.sellType = sellType;
	}

	/**
	 * The field is named isGrade but the accessors are isGrade and setGrade, so the property name
	 * derived from them is grade.
	 */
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
	 * remindPayMsg is written through setATemindPayMsg, not a setter named after its getter, so
	 * code that fills this field must use this name as it stands.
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
