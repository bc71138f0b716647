/*
 * Builds service URLs by taking a base address from AddressConfig by key and appending a path,
 * plus query values taken from Utils (role, store) and from ILoginService (logged-in user id).
 * Each method rebuilds its string on every call, so the current login and store state is read
 * again each time. The token methods share one base address, and the product, cart and validation
 * methods share another.
 */
package com.jh.qgp.net;

import android.text.TextUtils;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.login.ILoginService;
import com.jh.qgp.utils.Utils;

/**
 * http， network tools
 * 
 */
public class Conf {

	/**
	 * 验证当前登录用户的身份地址,刷新refreshToken
	 * @return
	 */
	private static String getRefreshTokenUrl() {
		// The paths are appended with no separator, so the configured base must already end in a
		// slash for the joined URL to be well formed.
		return AddressConfig.getInstance().getAddress(
				"NewRestaurantOrderMealRefreshToken");
	}
	
	public static String getTokenUrl() {
		return getRefreshTokenUrl() + "mobToken/Refresh";
	}
	
	public static String getNewRefreshTokenUrl() {
		return getRefreshTokenUrl() + "mobToken/GetNewRefreshToken";
	}

	/**
	 * 获取分享信息
	 * @return
	 */
	public static String getShareUrl() {
		return AddressConfig.getInstance().getAddress("ShopH5Address")
				+ "fms/api/ShareConfig/GetShareContentByType";
	}

	/**
	 * 主要接口地址
	 * 
	 * @return
	 */
	private static String getMainUrl() {
		return AddressConfig.getInstance().getAddress("ShopGoodsAddress");
	}

	/**
	 * 加入购物车接口
	 * @return
	 */
	public static String addCartGoods() {
		StringBuilder builder = new StringBuilder();
		builder.append(getMainUrl());
		builder.append("api/ShoppingCart/Products");
		return builder.toString();
	}


	/**
	 * 获取商品规格信息url
	 * 
	 * @param key
	 * @return
	 */
	public static String getProSkuId(String key) {
		// Unlike getProductDetailsUrl, storeId is always appended here, even when
		// Utils.getStoreId() is empty.
		return getMainUrl() + "api/Products/" + key + "/Sku?roleName="
				+ Utils.getUserRole() + "&storeId=" + Utils.getStoreId();
	}

	/**
	 * 获取商品详细信息url
	 * 
	 * @return
	 */
	public static String getProductDetailsUrl(String productId,String skuId) {
		StringBuilder builder = new StringBuilder();
		builder.append(getMainUrl());
		builder.append("api/Products/");
		builder.append(productId);
		builder.append("/Summary?");
		builder.append("roleName=");
		builder.append(Utils.getUserRole());

		// Optional parts are only appended when present. For productId p1, role r, no store, sku
		// s1 and no login, the result is base + "api/Products/p1/Summary?roleName=r&skuId=s1".
		if (!TextUtils.isEmpty(Utils.getStoreId())) {
			builder.append("&");
			builder.append("storeId=");
			builder.append(Utils.getStoreId());
		}
		
		// skuId is left out when it is empty or equals the all-zero GUID literal, so both cases
		// give the same URL.
		if(!TextUtils.isEmpty(skuId)&& !"00000000-0000-0000-0000-000000000000".equals(skuId) ){
			builder.append("&");
			builder.append("skuId=");
			builder.append(skuId);
		}
		
		// userId is added only while a user is logged in, and it is read again from ILoginService
		// at that moment.
		if(ILoginService.getIntance().isUserLogin()){
			builder.append("&");
			builder.append("userId=");
			builder.append(ILoginService.getIntance().getLoginUserId());
		}
		
		return builder.toString();
	}

	/**
	 * 下单数据验证
	 * 
	 * @return
	 */
	public static String checkPro() {
		// Like getProSkuId, storeId is appended unconditionally here.
		String url = getMainUrl() + "api/Products/Validation?roleName="
				+ Utils.getUserRole() + "&storeId=" + Utils.getStoreId();
		return url;
	}

	/**
	 * H5主页
	 * 
	 * @return
	 */
	public static String getH5MainUrl() {
		return AddressConfig.getInstance().getAddress("ShopH5Address");
	}
	
	/**
	 * 获取此规格商品的促销信息
	 * @return
	 */
	public static String getRealPromotionInfo(String productId, String skuId, int count) {
		StringBuilder builder = new StringBuilder();
		builder.append(getMainUrl());
		builder.append("api/ShoppingCart/Products/");
		builder.append(productId);
		builder.append("/Discount?");
		// count goes in exactly as given, with no range check; it is the first query value, so
		// every later part starts with "&".
		builder.append("count=").append(count);

		if(!TextUtils.isEmpty(skuId)&& !"00000000-0000-0000-0000-000000000000".equals(skuId) ){
			builder.append("&");
			builder.append("skuId=");
			builder.append(skuId);
		}
		
		if(ILoginService.getIntance().isUserLogin()){
			builder.append("&");
			builder.append("userId=");
			builder.append(ILoginService.getIntance().getLoginUserId());
		}
		
		return builder.toString();
	}
}
