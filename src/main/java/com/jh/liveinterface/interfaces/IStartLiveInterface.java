/*
 * Contract for the live-detail and store-detail entry points. getLiveSourcesView returns an
 * IListView directly. getLiveDetailView and getResponsibilityCompanyView return void and hand
 * their result to an IStoreDetailViewCallback or an ILiveViewCallback. The other methods open
 * screens. The startLiveStoreDetailActivity overloads share the same store fields and add override
 * ids, channel numbers or display flags, and none of them takes a Context.
 */
package com.jh.liveinterface.interfaces;

import android.app.Activity;
import android.content.Context;

import com.jh.liveinterface.businterface.IStoreDetailViewCallback;
import com.jh.liveinterface.dto.ChangeMapCommonData;
import com.jh.liveinterface.dto.StartNaviDetailParams;
import com.jh.view.IListView;

/**
 * 直播详情
 * 
 */
public interface IStartLiveInterface {

	public final static String InterfaceName = "IStartLiveInterface";

	/**
	 * Returns its view to the caller, unlike getLiveDetailView, which returns nothing and reports
	 * only through its callback.
	 */
	public IListView getLiveSourcesView(Context activity);

	public void startLiveDetailActivity(Context activity,
			StartNaviDetailParams params);

	/**
	 * The short form passes ids and two int codes. Callers get a view only through the callback,
	 * never as a return value.
	 */
	public void getLiveDetailView(Context activity, String userId,
			String storeId, int type, int src, IStoreDetailViewCallback callback);

	/**
	 * The long form adds store name, address, telephone and the enterType, appId and cutType
	 * codes. It reports through the same callback type as the short form.
	 */
	public void getLiveDetailView(Context activity, String userId,
			String storeId, String storeName, int enterType, int appId,
			int cutType, String address, String telephone,
			IStoreDetailViewCallback callback);

	/***
	 * 去开播
	 * 
	 * @param activity
	 */
	public void toStartPurchaseListActivity(Context activity);

	/***
	 * 去开播采购结果
	 * 
	 * @param activity
	 * @param userId
	 */
	public void toStartCommodityInputActivity(Context activity, int appId,
			String userId, String addMchId, String addMchNo, String addMchName,
			String isLiveOn);

	public void toStartSupListActivity(Context activity);

	/**
	 * 开启店铺直播
	 * 
	 * @param type
	 */
	public void startLiveStoreDetailActivity(String appId, String storeName,
			String address, String telephone, String videoUrls,
			String videoType, int type, String userId);
	/**
	 * Adds an int channelIdOverride. The overload after it takes a String channelNoOverride and an
	 * int appIdOverride, so the argument types decide which overload runs.
	 */
	public void startLiveStoreDetailActivity(String appId, String storeName,
											 String address, String telephone, String videoUrls,
											 String videoType, int type, String userId,int channelIdOverride);
	/**
	 * 开启店铺详情
	 *
	 */
	public void startLiveStoreDetailActivity(String appId, String storeName,
											 String address, String telephone, String videoUrls,
											 String videoType, int type, String userId, String channelNoOverride, int appIdOverride);
	/**
	 * Adds a boolean newTV. A later overload adds showSunshineDoc after it, and another adds a
	 * String channelNo after that, so the argument order must match one overload exactly.
	 */
	public void startLiveStoreDetailActivity(String appId, String storeName,
			String address, String telephone, String videoUrls,
			String videoType, int type, String userId, boolean newTV);

	/**
	 * @DESC... 监控同事信息直接跳转监控详情
	 */
	public void startLiveStoreDetailActivity(String appId, String storeName,
			String address, String telephone, String videoUrls,
			String videoType, int type, String userId, boolean newTV,
			boolean showSunshineDoc);

	/**
	 * 开启店铺详情
	 *
	 */
	public void startLiveStoreDetailActivityNew(String appId, String storeName,
			String address, String telephone, String videoUrls,
			String videoType, int type, String userId, int appIdOverride, String channelNo);

	/**
	 * Unlike the startLiveStoreDetailActivity overloads, this takes a Context first and takes no
	 * video fields.
	 */
	public void startStoreSunShineActivity(Context context, String appId, String userId, String storeName);

	/***
	 * 获取招商
	 * 
	 * @param activity
	 * @param code
	 * @param addCache
	 *            地址缓存
	 * @param requestCode
	 * @param regionType
	 *            : 1 地级市区 2是 下县 其余的是 全量区域
	 */
	public void toCommonAreaActivity(Context activity, String code,
			String name, String addCache, int requestCode, int regionType,String title);

	/**
	 * Same as the overload above but without the int regionType.
	 */
	public void toCommonAreaActivity(Context activity, String code,
			String name, String addCache, int requestCode, String title);

	/**
	 * @DESC... 监控同事信息直接跳转监控详情
	 */
	public void startLiveStoreDetailActivity(String appId, String storeName,
			String address, String telephone, String videoUrls,
			String videoType, int type, String userId, boolean newTV,
			boolean showSunshineDoc, String channelNo);
	
	/**
	 * 获取演示界面
	 * 
	 */
	public void getResponsibilityCompanyView(Context activity, String appId, String userId,int enterType,ILiveViewCallback callBack);
	/**
	 * Takes override, show-type and contact fields with an ILiveViewCallback. The next overload
	 * has the same parameters but ends in an IStoreDetailViewCallback, so a bare null callback
	 * argument is ambiguous at compile time and must be cast.
	 */
	void getResponsibilityCompanyView(Context activity, String appId, String userId, int enterType, int appIdoverRide, int showType, String address, String telePhone, ILiveViewCallback callBack);
	
	/**
	 * 获取演示界面
	 * 
	 */
	public void getResponsibilityCompanyView(Context activity, String appId, String userId,int enterType,int appIdOverride, int showType, String address, String telePhone, IStoreDetailViewCallback callBack);
	/**
	 * 显示火爆拍的界面
	 */
	public void startIntegralStoreActivity(Context context);

	/**
	 * Gets address and map data as one ChangeMapCommonData object instead of separate strings,
	 * plus a showType code.
	 */
	void toStartDemonActivity(Context context, String appId, String userId,ChangeMapCommonData info, int showType);
	/**
	 * 去登记信息更新
	 */
	public void toUpdateElevatorStateActivity(Activity fragment, int requestCode, String type, int index);
	/**
	 * Takes only a Context. The overload below adds a title, area id, store id and int type.
	 */
	public void toPlayBack(Context context);
	public void toPlayBackActivity(Context context, String title, String areaId, String storeId, int type);

	/**
	 * Takes appId as an int, while most methods here pass it as a String.
	 */
	public void startFullScreenActivity(Context context,int appId, String url);

	/**
	 * Like the startLiveStoreDetailActivity overloads, this takes no Context; appId is a String
	 * and appIdOverride an int.
	 */
	void toHealthIndexActivity(String appId, int appIdOverride, String url);
}
