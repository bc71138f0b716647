/*
 * Carries one store entry for the nearby-store and recommendation views: display text, camera and
 * VR state, coordinates as strings, and a numeric recommendation score. Every field is set and
 * read through plain getters and setters with no checks. The only behaviour is compareTo, which
 * lets a list of these be sorted so that the store with the highest recommendScore comes first.
 */
package com.jh.smartecommhomecomponentinterface.bean;

public class GetStoreListDto implements Comparable<GetStoreListDto> {
	private String StoreSecTypeId;// 所属街区Id
	private String shopId;// 商店id
	private String storeName;// 商店名称
	private String storeImg;// 商店图片
	private String storeRecommendIndex;// 商店推荐指数
	private String storeRecommendName;// 商店推荐理由
	private String storeType;// 商店分类(美食,时尚)
	private String storeAddress;// 商店详细地址
	private String storeDistance;// 与你相远
	private String storeAkName;// 智能摄像头名称
	private Double storeAkIndex;// 智能摄像头识别热度
	/**
	 * Stored as a primitive int, so an entry whose state was never set reads as 0.
	 */
	private int storeCameraState;// 该街区摄像头状态(0.无摄像头，1.在线，2.离线)
	private String storeVr;// Vr（0.无vr，1.有vr）
	private String storeId;// 商店id

	private String shopAppId;
	private String ordinateLat;
	private String ordinateLon;

	/**
	 * The only field compareTo reads, and it must be non-null on both entries being compared.
	 */
	private Double recommendScore;
	
	public Double getRecommendScore() {
		return recommendScore;
	}
	public void setRecommendScore(Double recommendScore) {
		this.recommendScore = recommendScore;
	}
	public String getShopAppId() {
		return shopAppId;
	}
	public void setShopAppId(String shopAppId) {
		this.shopAppId = shopAppId;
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
	public String getStoreSecTypeId() {
		return StoreSecTypeId;
	}
	public void setStoreSecTypeId(String storeSecTypeId) {
		// The field name starts with a capital letter and so differs from the parameter, which is
		// why this assignment needs no "this." prefix.
		StoreSecTypeId = storeSecTypeId;
	}
	public String getShopId() {
		return shopId;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public String getStoreName() {
		return storeName;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	public String getStoreImg() {
		return storeImg;
	}
	public void setStoreImg(String storeImg) {
		this.storeImg = storeImg;
	}
	public String getStoreRecommendIndex() {
		return storeRecommendIndex;
	}
	public void setStoreRecommendIndex(String storeRecommendIndex) {
		this.storeRecommendIndex = storeRecommendIndex;
	}
	public String getStoreRecommendName() {
		return storeRecommendName;
	}
	public void setStoreRecommendName(String storeRecommendName) {
		this.storeRecommendName = storeRecommendName;
	}
	public String getStoreType() {
		return storeType;
	}
	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}
	public String getStoreAddress() {
		return storeAddress;
	}
	public void setStoreAddress(String storeAddress) {
		this.storeAddress = storeAddress;
	}
	public String getStoreDistance() {
		return storeDistance;
	}
	public void setStoreDistance(String storeDistance) {
		this.storeDistance = storeDistance;
	}
	public String getStoreAkName() {
		return storeAkName;
	}
	public void setStoreAkName(String storeAkName) {
		this.storeAkName = storeAkName;
	}
	public Double getStoreAkIndex() {
		return storeAkIndex;
	}
	public void setStoreAkIndex(Double storeAkIndex) {
		this.storeAkIndex = storeAkIndex;
	}
	public int getStoreCameraState() {
		return storeCameraState;
	}
	public void setStoreCameraState(int storeCameraState) {
		this.storeCameraState = storeCameraState;
	}
	public String getStoreVr() {
		return storeVr;
	}
	public void setStoreVr(String storeVr) {
		this.storeVr = storeVr;
	}
	public String getStoreId() {
		return storeId;
	}
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	/**
	 * Gives descending order by recommendScore, for example 4.5 against 3.0: the first test is
	 * false, the second true, so it returns -1 and 4.5 sorts first. Both scores are unboxed, so a
	 * null score on either side throws NullPointerException. Equal scores return 0 and keep their
	 * relative order under a stable sort such as Collections.sort. A NaN score fails both tests
	 * and so compares equal to anything.
	 */
	@Override
	public int compareTo(GetStoreListDto another) {
		if(this.getRecommendScore()<another.getRecommendScore()){
			return 1;
		}else if(this.getRecommendScore()>another.getRecommendScore()){
			return -1;
		}
		return 0;
	}
}
