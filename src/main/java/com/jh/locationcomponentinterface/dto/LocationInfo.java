package com.jh.locationcomponentinterface.dto;

import java.io.Serializable;

/**
 * One fix of the location component: where, when, how, and the address found for it.
 */
public class LocationInfo implements Serializable {
	/**
	 * Plain holder with no checks: any field may stay null, zero or false when a fix lacks it.
	 */
	private double latitude;
	private double longitude;
	private String address;
	/**
	 * The list must itself be serializable, as ArrayList is, or serializing the whole object
	 * fails. It is not kept in step with address.
	 */
	private java.util.List<String> addresses;
	private String province;
	private String city;
	private String cityCode;
	private String district;
	private String adCode;
	private String street;
	private String streetNum;
	private String aoiName;
	private String poiName;
	/**
	 * provider is an int code, and nothing here checks its range.
	 */
	private int provider;
	private String time;
	/**
	 * currentTime is a long beside the text time; the two are set separately and need not agree.
	 */
	private long currentTime;
	/**
	 * range, velocity and altitude are held as text, unlike speed; parse them before doing
	 * arithmetic.
	 */
	private String range;
	private String velocity;
	private String altitude;
	private float speed;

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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public java.util.List<String> getAddresses() {
		return addresses;
	}

	public void setAddresses(java.util.List<String> addresses) {
		this.addresses = addresses;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getAdCode() {
		return adCode;
	}

	public void setAdCode(String adCode) {
		this.adCode = adCode;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getStreetNum() {
		return streetNum;
	}

	public void setStreetNum(String streetNum) {
		this.streetNum = streetNum;
	}

	public String getAoiName() {
		return aoiName;
	}

	public void setAoiName(String aoiName) {
		this.aoiName = aoiName;
	}

	public String getPoiName() {
		return poiName;
	}

	public void setPoiName(String poiName) {
		this.poiName = poiName;
	}

	public int getProvider() {
		return provider;
	}

	public void setProvider(int provider) {
		this.provider = provider;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public long getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}

	public String getRange() {
		return range;
	}

	public void setRange(String range) {
		this.range = range;
	}

	public String getVelocity() {
		return velocity;
	}

	public void setVelocity(String velocity) {
		this.velocity = velocity;
	}

	public String getAltitude() {
		return altitude;
	}

	public void setAltitude(String altitude) {
		this.altitude = altitude;
	}

	public float getSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}
}
